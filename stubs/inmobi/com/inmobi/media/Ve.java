// Stand-in for com.inmobi.media.Ve of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static a(...) methods are bodies of SDK-internal callbacks.
package com.inmobi.media;

public class Ve {
    /** Body of one of its internal callbacks; with no ad or network behind the
     *  stand-in it does nothing. */
    public static void a(Ve owner, com.inmobi.ads.AdMetaInfo info) {
    }

    /** Body of one of its internal callbacks; with no ad or network behind the
     *  stand-in it does nothing. */
    public static void a(Ve owner, String value) {
    }

    /** Body of one of its internal callbacks; with no ad or network behind the
     *  stand-in it does nothing. */
    public static void a(Ve owner, xe item) {
    }

    /** Body of one of its internal callbacks; with no ad or network behind the
     *  stand-in it does nothing. */
    public static void a(Ve owner, F1 item) {
    }

    /** Body of one of its internal callbacks; with no ad or network behind the
     *  stand-in it does nothing. */
    public static void a(Ve owner, byte[] data) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(com.inmobi.media.Ve p0) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(com.inmobi.media.Ve p0, java.util.Map p1) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void b(com.inmobi.media.Ve p0) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void b(com.inmobi.media.Ve p0, java.util.Map p1) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void c(com.inmobi.media.Ve p0) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(com.inmobi.media.Ve p0, com.inmobi.ads.InMobiAdRequestStatus p1) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void b(com.inmobi.media.Ve p0, com.inmobi.ads.InMobiAdRequestStatus p1) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(com.inmobi.media.U0 p0, com.inmobi.media.Ve p1, com.inmobi.ads.InMobiAdRequestStatus p2) {
    }
}
