// Stand-in for com.applovin.impl.f4 of the AppLovin SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.applovin.impl;

public class f4 {
    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void d88B6(f4 p0, String p1, Runnable p2) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void BdB8(f4 p0, android.view.View p1, java.util.List<?> p2) {
    }
}
