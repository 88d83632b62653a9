// Stand-in for com.inmobi.media.a4 of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static a, b(...) methods are bodies of SDK-internal callbacks.
package com.inmobi.media;

import android.content.Context;
import android.view.WindowInsets;
import java.util.LinkedHashMap;

public class a4 {
    /** Body of one of its internal callbacks; with no ad or network behind the
     *  stand-in it does nothing. */
    public static void b(WindowInsets insets, Context context) {
    }

    /** Body of one of its internal callbacks; with no ad or network behind the
     *  stand-in it does nothing. */
    public static void a(LinkedHashMap<Integer, Object> map, Context context) {
    }

    /** Body of one of its internal callbacks; with no ad or network behind the
     *  stand-in it does nothing. */
    public static void a(int value, Context context) {
    }
}
