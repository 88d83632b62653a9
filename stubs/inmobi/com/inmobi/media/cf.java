// Stand-in for com.inmobi.media.cf of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static b(...) and d(...) methods are bodies of SDK-internal start-up tasks.
package com.inmobi.media;

import android.content.Context;

public class cf {
    /** Body of one of its internal start-up tasks; with no SDK behind the stand-in it does nothing. */
    public static void b(Context context) {
    }

    /** Body of one of its internal start-up tasks; with no SDK behind the stand-in it does nothing. */
    public static void d(Context context) {
    }
}
