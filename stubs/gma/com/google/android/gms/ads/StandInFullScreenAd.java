// Part of the Google Mobile Ads stand-in (not served), not an SDK class: what the stand-in's
// full-screen ads (app-open, interstitial, rewarded, rewarded interstitial) share — their unit, the
// response info, the content and paid-event callbacks, and showing: shown, the reward if any, dismissed.
package com.google.android.gms.ads;

public abstract class StandInFullScreenAd {
    private final String adUnitId;
    private final ResponseInfo responseInfo = ResponseInfo.served();
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    protected StandInFullScreenAd(String adUnitId) { this.adUnitId = adUnitId; }

    public String getAdUnitId() { return adUnitId; }
    public ResponseInfo getResponseInfo() { return responseInfo; }
    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.fullScreenContentCallback = callback; }
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { this.onPaidEventListener = listener; }

    /** Reports shown, its impression and the paid value now, then runs [reward] (may be null) and dismissed next. */
    protected void showFullScreen(final Runnable reward) {
        final FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        StandInAds.reportPaid(onPaidEventListener);
        StandInAds.post(new Runnable() {
            @Override public void run() {
                if (reward != null) reward.run();
                if (callback != null) callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
