// Stand-in for com.inmobi.ads.AdMetaInfo of the InMobi SDK (not served).
// The meta info of a loaded ad; only used as a type by the callers here.
package com.inmobi.ads;

public final class AdMetaInfo {
}
