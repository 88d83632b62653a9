// Stand-in for com.inmobi.media.sa of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.inmobi.media;

public class sa {

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(com.inmobi.commons.core.configs.AdConfig.OmidConfig p0, int p1, com.inmobi.media.X9 p2, int p3) {
    }
}
