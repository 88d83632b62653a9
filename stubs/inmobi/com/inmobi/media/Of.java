// Stand-in for com.inmobi.media.Of of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.inmobi.media;

public class Of {
    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(com.inmobi.commons.core.configs.AdConfig.WebAssetCacheConfig p0, com.inmobi.media.Of p1, android.content.Context p2) {
    }
}
