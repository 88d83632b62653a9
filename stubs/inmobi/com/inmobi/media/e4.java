// Stand-in for com.inmobi.media.e4 of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.inmobi.media;

public class e4 {

    /** Body of one of its touch listeners; the stand-in does not consume the touch. */
    public static boolean a(com.inmobi.media.e4 p0, android.view.View p1, android.view.MotionEvent p2) {
        return false;
    }

    /** Body of one of its touch listeners; the stand-in does not consume the touch. */
    public static boolean b(com.inmobi.media.e4 p0, android.view.View p1, android.view.MotionEvent p2) {
        return false;
    }

    /** Body of one of its touch listeners; the stand-in does not consume the touch. */
    public static boolean c(com.inmobi.media.e4 p0, android.view.View p1, android.view.MotionEvent p2) {
        return false;
    }

    /** Body of one of its touch listeners; the stand-in does not consume the touch. */
    public static boolean d(com.inmobi.media.e4 p0, android.view.View p1, android.view.MotionEvent p2) {
        return false;
    }
}
