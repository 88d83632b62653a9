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
}
