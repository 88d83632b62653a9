// Stand-in for com.inmobi.media.l1 of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.inmobi.media;

public class l1 {

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(android.content.Context p0, com.inmobi.media.l1 p1) {
    }
}
