// Stand-in for com.applovin.impl.adview.a of the AppLovin SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.applovin.impl.adview;

public class a {
    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void BdB6(a p0, String p1, String p2) {
    }
}
