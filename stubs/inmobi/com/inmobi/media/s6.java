// Stand-in for com.inmobi.media.s6 of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.inmobi.media;

public class s6 {

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void b(com.inmobi.media.s6 p0) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void c(com.inmobi.media.s6 p0) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void d(com.inmobi.media.s6 p0) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void e(com.inmobi.media.s6 p0) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(com.inmobi.media.s6 p0, com.inmobi.media.yc p1, android.content.Context p2) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(com.inmobi.media.s6 p0, com.inmobi.media.H0 p1, android.content.Context p2) {
    }
}
