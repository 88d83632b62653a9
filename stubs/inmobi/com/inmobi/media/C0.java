// Stand-in for com.inmobi.media.C0 of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks (app.dispatch.TaskRunner and app.dispatch3 run them).
package com.inmobi.media;

public class C0 {
    /** Body of one of the SDK's internal callbacks; with no ad or network behind the
     *  stand-in it does nothing. */
    public static void a(D0 owner) {
    }

    /** Body of the SDK's callback with a status code (app.dispatch3.DeferredByteCall); does nothing here. */
    public static void a(D0 owner, byte code) {
    }
}
