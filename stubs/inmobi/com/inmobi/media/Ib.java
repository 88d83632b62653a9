// Stand-in for com.inmobi.media.Ib of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static a(...) methods are bodies of SDK-internal callbacks.
package com.inmobi.media;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class Ib {
    /** Body of one of its internal callbacks; with no ad or network behind the
     *  stand-in it does nothing. */
    public static void a(Function1<? super Hb, Unit> callback, Hb item) {
    }
}
