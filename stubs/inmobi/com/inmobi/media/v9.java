// Stand-in for com.inmobi.media.v9 of the InMobi SDK (not served; vendor-obfuscated internal name): a view of the SDK; plain empty view here.
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.inmobi.media;

public class v9 extends android.view.View {

    public v9(android.content.Context context) {
        super(context);
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(com.inmobi.media.v9 p0) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void b(com.inmobi.media.v9 p0) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void c(com.inmobi.media.v9 p0) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void e(com.inmobi.media.v9 p0) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void c(com.inmobi.media.v9 p0, android.media.MediaPlayer p1, int p2, int p3) {
    }
}
