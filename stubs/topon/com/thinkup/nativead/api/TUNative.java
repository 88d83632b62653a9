// Stand-in for com.thinkup.nativead.api.TUNative of the ThinkUp/TopOn SDK (not served):
// makeAdRequest() completes at once with a plain native ad and no network.
package com.thinkup.nativead.api;

import android.content.Context;

import com.thinkup.core.api.StandInAds;
import com.thinkup.core.api.TUAdStatusInfo;
import com.thinkup.core.api.TUShowConfig;

public class TUNative {
    private final String placementId;
    private final TUNativeNetworkListener listener;
    private NativeAd loaded;

    public TUNative(Context context, String placementId, TUNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void makeAdRequest() {
        loaded = new NativeAd(placementId);
        if (listener != null) listener.onNativeAdLoaded();
    }

    public TUAdStatusInfo checkAdStatus() {
        return new TUAdStatusInfo(false, loaded != null,
                loaded != null ? StandInAds.adInfo(placementId, "Native") : null);
    }

    /** The loaded ad, handed out once. */
    public NativeAd getNativeAd() {
        NativeAd ad = loaded;
        loaded = null;
        return ad;
    }

    public NativeAd getNativeAd(TUShowConfig config) { return getNativeAd(); }
}
