// Stand-in for com.inmobi.media.A8 of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static a(...) methods are bodies of SDK-internal callbacks.
package com.inmobi.media;

public class A8 {
    /** Body of one of its internal callbacks; with no ad or network behind the
     *  stand-in it does nothing. */
    public static void a(Object owner, A8 item) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(com.inmobi.media.A8 p0, int p1, android.view.ViewGroup p2, android.view.ViewGroup p3, com.inmobi.media.r8 p4) {
    }
}
