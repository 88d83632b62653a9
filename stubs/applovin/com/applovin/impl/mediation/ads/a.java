// Stand-in for com.applovin.impl.mediation.ads.a of the AppLovin SDK (not served; vendor-
// obfuscated internal name): only its nested listener type a_2 (the build's name for a$a) is used.
package com.applovin.impl.mediation.ads;

public class a {
    public static class a_2 {
    }

    /** Body of its deferred ad-request log step (R8 name); the stand-in makes no request. */
    public static void d88B8(String first, String second, com.applovin.mediation.MaxAdFormat format, String third,
            com.applovin.impl.sdk.k sdk, String adUnitId) {
    }
}
