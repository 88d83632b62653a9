// Stand-in for com.applovin.impl.m8 of the AppLovin SDK (not served): the postback dispatcher; a finished postback is
// reported to its listener as succeeded or failed (no network here).
package com.applovin.impl;

import com.applovin.sdk.AppLovinPostbackListener;

public class m8 {
    public static void d88B8(m8 owner, AppLovinPostbackListener listener, String url, boolean success,
            String response, String error) {
        if (listener == null) {
            return;
        }
        if (success) {
            listener.onPostbackSuccess(url);
        } else {
            listener.onPostbackFailure(url, -1);
        }
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void BBB(m8 p0, com.applovin.impl.sdk.network.e p1, com.applovin.sdk.AppLovinPostbackListener p2) {
    }
}
