// Stand-in for com.inmobi.media.L7 of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.inmobi.media;

public class L7 {

    /** Body of one of its touch listeners; the stand-in does not consume the touch. */
    public static boolean a(android.view.View p0, android.view.MotionEvent p1) {
        return false;
    }
}
