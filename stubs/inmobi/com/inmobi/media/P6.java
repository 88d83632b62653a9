// Stand-in for com.inmobi.media.P6 of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static a(...) methods are bodies of SDK-internal callbacks.
package com.inmobi.media;

import java.util.LinkedHashMap;

public class P6 {
    /** Body of one of its internal callbacks; with no ad or network behind the
     *  stand-in it does nothing. */
    public static void a(LinkedHashMap<?, ?> map, L6 item) {
    }
}
