// Stand-in for com.inmobi.media.T1 of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.inmobi.media;

public class T1 {

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void BBB(com.inmobi.media.T1 p0, com.inmobi.ads.AdMetaInfo p1) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void d88B8(com.inmobi.media.T1 p0, com.inmobi.ads.AdMetaInfo p1) {
    }
}
