// Stand-in for com.applovin.impl.p8 of the AppLovin SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.applovin.impl;

public class p8 {
    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void BBB(android.webkit.WebView p0, String p1, t4 p2) {
    }
}
