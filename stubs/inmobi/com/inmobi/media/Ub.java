// Stand-in for com.inmobi.media.Ub of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.inmobi.media;

public class Ub {

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(com.inmobi.media.Ub p0) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void b(com.inmobi.media.Ub p0) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(com.inmobi.media.Ub p0, com.inmobi.media.g7 p1, org.json.JSONObject p2) {
    }
}
