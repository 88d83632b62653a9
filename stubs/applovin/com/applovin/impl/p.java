// Stand-in for com.applovin.impl.p of the AppLovin SDK (not served): with no SDK, a finished internal request needs no handling.
package com.applovin.impl;

import com.applovin.impl.sdk.k;

public class p {
    public static void BBB(p owner, k sdk, n target, j2 request, r2 result) {
    }
}
