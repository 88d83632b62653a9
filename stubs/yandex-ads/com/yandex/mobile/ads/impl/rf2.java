// Stand-in for com.yandex.mobile.ads.impl.rf2 of the Yandex Mobile Ads SDK (not served; vendor-obfuscated internal
// name): only its nested a's callback body (a surface and a time) is called here; with no video behind it, it does nothing.
package com.yandex.mobile.ads.impl;

import android.view.Surface;

public class rf2 {

    public static class a {
        public static void BBBd6(a owner, Surface surface, long time) {
        }
    }
}
