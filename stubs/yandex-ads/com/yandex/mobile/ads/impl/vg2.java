// Stand-in for com.yandex.mobile.ads.impl.vg2 of the Yandex Mobile Ads SDK (not served; vendor-obfuscated internal
// name): only one callback body is called here; with no ad behind it, it does nothing.
package com.yandex.mobile.ads.impl;

import android.view.ViewGroup;

public class vg2 {

    /** Body of one of its internal callbacks on an ad container; the stand-in does nothing. */
    public static void d88B8(ViewGroup container, boolean flag) {
    }
}
