// Stand-in for com.inmobi.media.e1 of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static a(...) method is the body of an SDK-internal callback (app.dispatch.TaskRunner runs it).
package com.inmobi.media;

public class e1 {
    /** Body of one of the SDK's internal callbacks; with no ad or network behind the
     *  stand-in it does nothing. */
    public static void a(e1 owner) {
    }
}
