// Stand-in for com.inmobi.media.Ob of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.inmobi.media;

public class Ob extends Hb {

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(kotlin.jvm.functions.Function1 p0, com.inmobi.media.Ob p1) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void b(kotlin.jvm.functions.Function1 p0, com.inmobi.media.Ob p1) {
    }
}
