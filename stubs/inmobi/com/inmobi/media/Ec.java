// Stand-in for com.inmobi.media.Ec of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.inmobi.media;

public class Ec {

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(com.inmobi.media.Fc p0, com.inmobi.media.Wc p1, boolean p2) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(com.inmobi.media.Sf p0, com.inmobi.media.Wc p1, com.inmobi.media.Fc p2, com.inmobi.media.yc p3) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void b(com.inmobi.media.Sf p0, com.inmobi.media.Wc p1, com.inmobi.media.Fc p2, com.inmobi.media.yc p3) {
    }
}
