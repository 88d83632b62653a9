// Stand-in for com.thinkup.nativead.api.NativeAd of the ThinkUp/TopOn SDK (not served): a loaded
// native ad; a self-rendered one with empty material. Rendering adds the given view to the
// container; prepare() reports the impression.
package com.thinkup.nativead.api;

import android.view.View;
import android.view.ViewGroup;

import com.thinkup.core.api.StandInAds;
import com.thinkup.core.api.TUAdRevenueListener;

public class NativeAd {
    private final String placementId;
    private final TUNativeMaterial material = new TUNativeMaterial();
    private TUNativeEventListener eventListener;
    private TUAdRevenueListener revenueListener;

    public NativeAd(String placementId) { this.placementId = placementId; }

    public void setNativeEventListener(TUNativeEventListener listener) { this.eventListener = listener; }

    public void setAdRevenueListener(TUAdRevenueListener listener) { this.revenueListener = listener; }

    public boolean isNativeExpress() { return false; }

    public TUNativeMaterial getAdMaterial() { return material; }

    public void renderAdContainer(TUNativeAdView adView, View selfRenderView) {
        if (selfRenderView != null && selfRenderView.getParent() == null) {
            adView.addView(selfRenderView);
        }
    }

    /**
     * Ignores the prepare info, so no click views are bound and onAdClicked never fires; the real
     * SDK binds the info's click views.
     */
    public void prepare(TUNativeAdView adView, TUNativePrepareInfo info) {
        if (eventListener != null) {
            eventListener.onAdImpressed(adView, StandInAds.adInfo(placementId, "Native"));
        }
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(StandInAds.adInfo(placementId, "Native"));
        }
    }

    public void destroy() {
        eventListener = null;
        revenueListener = null;
    }
}
