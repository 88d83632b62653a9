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
}
