// Stand-in for com.inmobi.media.t2 of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static method is the body of an SDK-internal callback; with no ad behind the stand-in it does nothing.
package com.inmobi.media;

public class t2 {
    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(com.inmobi.media.n2 p0, com.inmobi.media.t2 p1, android.os.Handler p2) {
    }
}
