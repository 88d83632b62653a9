// Stand-in for com.applovin.impl.f1 of the AppLovin SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.applovin.impl;

public class f1 {
    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void d88B8(f1 p0, java.util.List<?> p1, app.callbacks3.Callback<?> p2) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void dBB86(f1 p0, g1 p1, app.callbacks3.Callback<?> p2) {
    }
}
