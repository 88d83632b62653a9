// Stand-in for com.google.android.gms.ads.mediation.MediationInterstitialListener of Google Mobile
// Ads (not served): what a mediation adapter tells the SDK about its interstitial. The adapter is
// passed as Object, since the stand-in adapters share no base type.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationInterstitialListener {
    void onAdLoaded(Object adapter);

    void onAdFailedToLoad(Object adapter, AdError error);

    void onAdOpened(Object adapter);

    void onAdClicked(Object adapter);

    void onAdClosed(Object adapter);

    void onAdLeftApplication(Object adapter);
}
