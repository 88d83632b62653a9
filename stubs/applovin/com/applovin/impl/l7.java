// Stand-in for com.applovin.impl.l7 of the AppLovin SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.applovin.impl;

public class l7 {
    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void d88B8(com.applovin.impl.sdk.k p0, String p1, com.applovin.impl.sdk.ad.b p2) {
    }
}
