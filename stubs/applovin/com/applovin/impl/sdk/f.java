// Stand-in for com.applovin.impl.sdk.f of the AppLovin SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.applovin.impl.sdk;

public class f {
    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void d88B8(f p0) {
    }
}
