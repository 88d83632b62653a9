// Stand-in for com.inmobi.media.ga of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.inmobi.media;

public class ga {
    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(com.inmobi.media.ga p0) {
    }
}
