// Stand-in for com.inmobi.media.z2 of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.inmobi.media;

public class z2 {

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(java.lang.String p0, boolean p1, com.inmobi.media.F5 p2, com.inmobi.media.b2 p3) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(java.lang.String p0, java.util.Map p1, boolean p2, com.inmobi.media.F5 p3, com.inmobi.media.b2 p4) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void b(java.lang.String p0, boolean p1, com.inmobi.media.F5 p2, com.inmobi.media.b2 p3) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void c(java.lang.String p0, boolean p1, com.inmobi.media.F5 p2) {
    }
}
