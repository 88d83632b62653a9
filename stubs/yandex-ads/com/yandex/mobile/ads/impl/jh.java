// Stand-in for com.yandex.mobile.ads.impl.jh of the Yandex Mobile Ads SDK (not served; vendor-obfuscated internal
// name): only its nested a's callback body is called here; with no ad behind it, it does nothing.
package com.yandex.mobile.ads.impl;

public class jh {

    public static class a {

        /** Body of one of its internal callbacks; the stand-in does nothing. */
        public static void BBBd6(a owner, boolean flag) {
        }
    }
}
