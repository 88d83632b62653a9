// Stand-in for com.inmobi.media.rc of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.inmobi.media;

public class rc {

    /** Body of one of its touch listeners; the stand-in does not consume the touch. */
    public static boolean a(android.view.View p0, android.view.MotionEvent p1) {
        return false;
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(android.webkit.GeolocationPermissions.Callback p0, java.lang.String p1, android.content.DialogInterface p2, int p3) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(android.webkit.JsResult p0, android.content.DialogInterface p1, int p2) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void b(android.webkit.GeolocationPermissions.Callback p0, java.lang.String p1, android.content.DialogInterface p2, int p3) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void b(android.webkit.JsResult p0, android.content.DialogInterface p1, int p2) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void c(android.webkit.JsResult p0, android.content.DialogInterface p1, int p2) {
    }
}
