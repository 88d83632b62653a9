// Stand-in for com.inmobi.media.p0 of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.inmobi.media;

public class p0 {

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(com.inmobi.media.p0 p0, android.app.Activity p1, long p2, boolean p3, com.inmobi.media.dc p4) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(com.inmobi.media.p0 p0, com.inmobi.media.yc p1, long p2, boolean p3, com.inmobi.media.dc p4) {
    }
}
