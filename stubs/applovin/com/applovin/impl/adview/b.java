// Stand-in for com.applovin.impl.adview.b of the AppLovin SDK (not served; vendor-obfuscated internal name): only the
// body of its touch listener is called here; with no ad behind it the touch is not consumed.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.view.View;

public class b {

    /** Body of its touch listener; the stand-in does not consume the touch. */
    public static boolean dBB86(View view, MotionEvent event) {
        return false;
    }
}
