// Stand-in for com.applovin.impl.q of the AppLovin SDK (not served): with no SDK, a finished internal request needs no handling.
package com.applovin.impl;

import com.applovin.impl.sdk.k;
import java.util.List;

public class q {
    public static void dBB86(q owner, List<?> items, k sdk, j2 request, r2 result) {
    }
}
