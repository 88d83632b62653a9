// Stand-in for com.applovin.impl.mediation.ads.MaxAdViewImpl of the AppLovin SDK (not served; its banner view's implementation).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void d88B6(MaxAdViewImpl p0, a.a_2 p1, com.applovin.impl.i p2) {
    }
}
