// Stand-in for com.yandex.mobile.ads.impl.n80 of the Yandex Mobile Ads SDK (not served; vendor-obfuscated internal
// name): d88B8 is the body of one of its internal callbacks (a time and two actions); with no ad behind it, it does nothing.
package com.yandex.mobile.ads.impl;

import kotlin.jvm.functions.Function0;

public class n80 {
    public static void d88B8(long time, Function0 first, Function0 second) {
    }
}
