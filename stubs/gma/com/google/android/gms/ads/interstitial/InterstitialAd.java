// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd of Google Mobile Ads (not
// served): load() completes at once on the main looper with a plain ad; show() reports shown then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInFullScreenAd;
import com.google.android.gms.ads.StandInAds;

public class InterstitialAd extends StandInFullScreenAd {
    protected InterstitialAd(String adUnitId) { super(adUnitId); }

    public static void load(Context context, final String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        StandInAds.post(new Runnable() {
            @Override public void run() { callback.onAdLoaded(new InterstitialAd(adUnitId)); }
        });
    }

    public void show(Activity activity) { showFullScreen(null); }
}
