// Stand-in for com.inmobi.media.yc of the InMobi SDK (not served; vendor-obfuscated internal name):
// its layout step that applies a watermark to an ad view; the plain stand-in draws none.
package com.inmobi.media;

import com.inmobi.ads.WatermarkData;

public class yc {
    public static void a(yc owner, byte[] image, WatermarkData watermark) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(com.inmobi.media.yc p0) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void b(com.inmobi.media.yc p0) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void c(com.inmobi.media.yc p0) {
    }
}
