// Stand-in for com.google.android.gms.ads.AdView of Google Mobile Ads (not served): a banner that
// is a plain empty view; loadAd() reports loaded, an impression and its paid value at once on the
// main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;

    public AdView(Context context) { super(context); }

    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public AdSize getAdSize() { return adSize; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { this.onPaidEventListener = listener; }
    public ResponseInfo getResponseInfo() { return responseInfo; }

    /**
     * Always loads and reports a zero, unknown-precision paid value; the SDK fetches over the
     * network and throws if the size or unit is unset.
     */
    public void loadAd(AdRequest request) {
        StandInAds.post(new Runnable() {
            @Override public void run() {
                responseInfo = ResponseInfo.served();
                if (adListener != null) {
                    adListener.onAdLoaded();
                    adListener.onAdImpression();
                }
                StandInAds.reportPaid(onPaidEventListener);
            }
        });
    }

    public void destroy() {
        adListener = null;
        onPaidEventListener = null;
    }
}
