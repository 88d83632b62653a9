// Stand-in for com.inmobi.media.Pa of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.inmobi.media;

public class Pa {
    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(kotlin.jvm.functions.Function1<Object, kotlin.Unit> p0, com.inmobi.media.Pa p1, com.inmobi.media.Ja p2) {
    }
}
