// Stand-in for com.applovin.impl.e2 of the AppLovin SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.applovin.impl;

public class e2 {
    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void d88B8(e2 p0, d2 p1, java.util.List<?> p2) {
    }
}
