// Stand-in for com.thinkup.interstitial.api.TUInterstitial of the ThinkUp/TopOn SDK (not served):
// load() completes at once with a plain ad and no network; show() reports shown, then closed.
package com.thinkup.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.thinkup.core.api.StandInAds;
import com.thinkup.core.api.TUAdInfo;
import com.thinkup.core.api.TUAdStatusInfo;

public class TUInterstitial {
    private final String placementId;
    private TUInterstitialListener listener;
    private boolean ready;

    public TUInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(TUInterstitialListener listener) { this.listener = listener; }

    public void load() {
        ready = true;
        if (listener != null) listener.onInterstitialAdLoaded();
    }

    public boolean isAdReady() { return ready; }

    public TUAdStatusInfo checkAdStatus() {
        return new TUAdStatusInfo(false, ready, ready ? StandInAds.adInfo(placementId, "Interstitial") : null);
    }

    /**
     * Ignores the activity and fires close before returning, whereas the real SDK displays the ad
     * and reports close after the user dismisses it.
     */
    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        TUAdInfo info = StandInAds.adInfo(placementId, "Interstitial");
        if (listener != null) {
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdClose(info);
        }
    }
}
