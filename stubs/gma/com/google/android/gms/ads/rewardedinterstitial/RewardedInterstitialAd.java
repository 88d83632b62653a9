// Stand-in for com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd of Google
// Mobile Ads (not served): load() completes at once on the main looper with a plain ad; show()
// reports shown, the reward, then dismissed.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandInAds;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardedInterstitialAd {
    private final String adUnitId;
    private final ResponseInfo responseInfo = ResponseInfo.served();
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    protected RewardedInterstitialAd(String adUnitId) { this.adUnitId = adUnitId; }

    public static void load(Context context, final String adUnitId, AdRequest request, final RewardedInterstitialAdLoadCallback callback) {
        StandInAds.post(new Runnable() {
            @Override public void run() { callback.onAdLoaded(new RewardedInterstitialAd(adUnitId)); }
        });
    }

    public String getAdUnitId() { return adUnitId; }
    public ResponseInfo getResponseInfo() { return responseInfo; }
    public RewardItem getRewardItem() { return RewardItem.DEFAULT_REWARD; }
    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.fullScreenContentCallback = callback; }
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { this.onPaidEventListener = listener; }

    public void show(Activity activity, final OnUserEarnedRewardListener listener) {
        StandInAds.showFullScreen(fullScreenContentCallback, new Runnable() {
            @Override public void run() { if (listener != null) listener.onUserEarnedReward(getRewardItem()); }
        });
    }
}
