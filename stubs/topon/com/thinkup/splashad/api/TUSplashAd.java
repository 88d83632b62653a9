// Stand-in for com.thinkup.splashad.api.TUSplashAd of the ThinkUp/TopOn SDK (not served): loadAd()
// completes at once with a plain ad and no network; show() reports shown, then dismissed.
package com.thinkup.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.thinkup.core.api.StandInAds;
import com.thinkup.core.api.TUAdInfo;
import com.thinkup.core.api.TUAdStatusInfo;

public class TUSplashAd {
    private final String placementId;
    private final TUSplashAdListener listener;
    private boolean ready;

    public TUSplashAd(Context context, String placementId, TUSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        ready = true;
        if (listener != null) listener.onAdLoaded(false);
    }

    public boolean isAdReady() { return ready; }

    public TUAdStatusInfo checkAdStatus() {
        return new TUAdStatusInfo(false, ready, ready ? StandInAds.adInfo(placementId, "Splash") : null);
    }

    /**
     * Draws nothing into the container and fires dismiss before returning, whereas the real SDK
     * renders the splash there and dismisses it later.
     */
    public void show(Activity activity, ViewGroup container) {
        if (!ready) return;
        ready = false;
        TUAdInfo info = StandInAds.adInfo(placementId, "Splash");
        if (listener != null) {
            listener.onAdShow(info);
            listener.onAdDismiss(info, new TUSplashAdExtraInfo(0));
        }
    }
}
