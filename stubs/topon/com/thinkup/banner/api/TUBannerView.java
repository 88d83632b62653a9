// Stand-in for com.thinkup.banner.api.TUBannerView of the ThinkUp/TopOn SDK (not served): a plain
// empty view; loadAd() reports loaded and shown at once, with no network.
package com.thinkup.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.thinkup.core.api.StandInAds;
import com.thinkup.core.api.TUAdStatusInfo;

public class TUBannerView extends FrameLayout {
    private String placementId;
    private TUBannerListener listener;
    private boolean ready;

    public TUBannerView(Context context) { super(context); }

    public void setPlacementId(String placementId) { this.placementId = placementId; }

    public void setBannerAdListener(TUBannerListener listener) { this.listener = listener; }

    public void loadAd() {
        ready = true;
        if (listener != null) {
            listener.onBannerLoaded();
            listener.onBannerShow(StandInAds.adInfo(placementId, "Banner"));
        }
    }

    public TUAdStatusInfo checkAdStatus() {
        return new TUAdStatusInfo(false, ready, ready ? StandInAds.adInfo(placementId, "Banner") : null);
    }

    public void destroy() {
        ready = false;
        removeAllViews();
    }
}
