// Stand-in for com.applovin.impl.l4 of the AppLovin SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.applovin.impl;

public class l4 {

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void BBBd6(l4 owner, boolean flag) {
    }
}
