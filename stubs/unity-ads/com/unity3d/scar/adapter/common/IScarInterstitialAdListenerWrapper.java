// Stand-in for com.unity3d.scar.adapter.common.IScarInterstitialAdListenerWrapper of Unity Ads (not served):
// Unity's listener of an interstitial SCAR ad's full-screen events.
package com.unity3d.scar.adapter.common;

public interface IScarInterstitialAdListenerWrapper {
    void onAdClicked();

    void onAdClosed();

    void onAdFailedToShow(int code, String message);

    void onAdImpression();

    void onAdOpened();
}
