// Part of the Google Mobile Ads stand-in (not served), no class of the SDK: what every stand-in
// ad shares. Loads complete at once on the main looper with a plain ad object and no network;
// showing a full-screen ad reports shown, its impression and its paid value, then dismissed.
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

    /** Shows a full-screen ad: shown, impression and paid value now, [beforeDismiss] (a reward) and dismissed next. */
    public static void showFullScreen(final FullScreenContentCallback callback, OnPaidEventListener paid, final Runnable beforeDismiss) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        reportPaid(paid);
        post(new Runnable() {
            @Override public void run() {
                if (beforeDismiss != null) beforeDismiss.run();
                if (callback != null) callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
