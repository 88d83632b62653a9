// Stand-in for com.inmobi.media.v1 of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.inmobi.media;

public class v1 {

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void b(com.inmobi.media.k p0) {
    }
}
