// Stand-in for com.inmobi.media.O1 of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.inmobi.media;

public class O1 {

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void c(com.inmobi.media.O1 p0) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void d(com.inmobi.media.O1 p0) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void e(com.inmobi.media.O1 p0) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void f(com.inmobi.media.O1 p0) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void g(com.inmobi.media.O1 p0) {
    }

    /** Body of one of its internal callbacks (with a yc and a code); the stand-in does nothing. */
    public static void a(com.inmobi.media.O1 p0, com.inmobi.media.yc p1, int p2) {
    }
}
