// Stand-in for com.inmobi.ads.rendering.InMobiAdActivity of the InMobi SDK (not served): the full-screen ad screen; a back gesture closes it.
package com.inmobi.ads.rendering;

import android.app.Activity;

public class InMobiAdActivity extends Activity {
    /** The back-invoked handler: closes the ad screen. */
    public static void a(InMobiAdActivity activity) {
        activity.finish();
    }
}
