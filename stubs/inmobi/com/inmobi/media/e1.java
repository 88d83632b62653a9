// Stand-in for com.inmobi.media.e1 of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks (app.dispatch.TaskRunner and app.dispatch3 run them).
package com.inmobi.media;

public class e1 {
    /** Body of one of the SDK's internal callbacks; with no ad or network behind the
     *  stand-in it does nothing. */
    public static void a(e1 owner) {
    }

    /** Body of the SDK's callback on a recorded process exit (app.dispatch3.DispatchRunnable); does nothing here. */
    public static void a(e1 owner, android.app.ApplicationExitInfo info) {
    }
}
