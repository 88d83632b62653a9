// Stand-in for com.applovin.impl.sdk.network.b of the AppLovin SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.applovin.impl.sdk.network;

public class b {
    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void d88B8(b p0) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void dBB86(b p0, d_2 p1, com.applovin.sdk.AppLovinPostbackListener p2) {
    }
}
