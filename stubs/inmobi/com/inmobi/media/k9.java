// Stand-in for com.inmobi.media.k9 of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.inmobi.media;

public class k9 {

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(com.inmobi.media.m9 p0, boolean p1, com.inmobi.media.k9 p2, com.inmobi.media.v9 p3) {
    }
}
