// Part of the Google Mobile Ads stand-in (not served), no class of the SDK: what every stand-in
// ad shares. Loads complete at once on the main looper with a plain ad object and no network.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandInAds {
    private StandInAds() {}

    /** Runs [action] on the main looper, after the current call returns. */
    public static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    /** Tells [listener] an impression's paid value: none is known with no network (0 USD, precision unknown). */
    public static void reportPaid(OnPaidEventListener listener) {
        if (listener != null) listener.onPaidEvent(new AdValue(AdValue.UNKNOWN, "USD", 0L));
    }
}
