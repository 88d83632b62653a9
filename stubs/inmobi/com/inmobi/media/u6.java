// Stand-in for com.inmobi.media.u6 of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.inmobi.media;

public class u6 {

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void BBB(com.inmobi.media.u6 p0) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void d88B6(com.inmobi.media.u6 p0, com.inmobi.ads.AdMetaInfo p1) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void d88B8(com.inmobi.media.u6 p0, com.inmobi.ads.AdMetaInfo p1) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void dBB86(com.inmobi.media.u6 p0) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void dBB88(com.inmobi.media.u6 p0) {
    }
}
