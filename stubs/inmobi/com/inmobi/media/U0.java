// Stand-in for com.inmobi.media.U0 of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static a(...) methods are bodies of SDK-internal callbacks.
package com.inmobi.media;

import android.content.Context;
import org.json.JSONObject;

public class U0 {
    /** Body of one of its internal callbacks; with no ad or network behind the
     *  stand-in it does nothing. */
    public static void a(Context context, U0 owner) {
    }

    /** Body of one of its internal callbacks; with no ad or network behind the
     *  stand-in it does nothing. */
    public static void a(U0 owner, JSONObject json) {
    }

    /** Body of one of its internal callbacks; with no ad or network behind the
     *  stand-in it does nothing. */
    public static void a(U0 owner, xe item) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void b(com.inmobi.media.U0 p0, com.inmobi.media.yc p1) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void c(com.inmobi.media.U0 p0, com.inmobi.media.yc p1) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void e(com.inmobi.media.U0 p0) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(U0 p0, kotlin.jvm.functions.Function0<kotlin.Unit> p1, kotlin.jvm.functions.Function1<Object, kotlin.Unit> p2) {
    }
}
