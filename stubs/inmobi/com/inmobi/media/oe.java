// Stand-in for com.inmobi.media.oe of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.inmobi.media;

public class oe {
    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void c(java.lang.String p0, java.util.Map<java.lang.String, java.lang.String> p1, com.inmobi.media.se p2) {
    }
}
