// Stand-in for com.inmobi.media.K6 of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static a(...) methods are bodies of SDK-internal callbacks.
package com.inmobi.media;

public class K6 {
    /** Body of one of its internal callbacks; with no ad or network behind the
     *  stand-in it does nothing. */
    public static void a(K6 owner, h2 item) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(com.inmobi.media.K6 p0) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void b(com.inmobi.media.K6 p0) {
    }
}
