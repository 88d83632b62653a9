// Stand-in for com.inmobi.media.G1 of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static a(...) methods are bodies of SDK-internal callbacks.
package com.inmobi.media;

public class G1 {
    /** Body of one of its internal callbacks; with no ad or network behind the
     *  stand-in it does nothing. */
    public static void a(G1 owner, com.inmobi.ads.InMobiAudio audio) {
    }

    /** Body of another internal callback (app.dispatch.TaskRunner kind 19); does nothing here. */
    public static void a(G1 owner) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void b(com.inmobi.media.G1 p0, com.inmobi.ads.AdMetaInfo p1) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(com.inmobi.media.G1 p0, com.inmobi.ads.AdMetaInfo p1) {
    }
}
