// Stand-in for com.applovin.impl.q5 of the AppLovin SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.applovin.impl;

public class q5 {
    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void dBB86(q5 p0, e5 p1, d5.a p2) {
    }
}
