// Stand-in for com.yandex.mobile.ads.impl.jh of the Yandex Mobile Ads SDK (not served; vendor-obfuscated internal
// name): only its nested a's callback bodies are called here; with no ad behind it, it does nothing.
package com.yandex.mobile.ads.impl;

public class jh {

    public static class a {

        /** Body of one of its internal callbacks; the stand-in does nothing. */
        public static void BBBd6(a owner, boolean flag) {
        }

        /** Body of its callback on a time value (app.dispatch3.DatePickerRunner); the stand-in does nothing. */
        public static void dBB88(a owner, long value) {
        }
    }
}
