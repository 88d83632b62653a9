// Stand-in for com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd of Google
// Mobile Ads (not served): load() completes at once on the main looper with a plain ad; show()
// reports shown, the reward, then dismissed.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInFullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInAds;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardedInterstitialAd extends StandInFullScreenAd {
    protected RewardedInterstitialAd(String adUnitId) { super(adUnitId); }

    public static void load(Context context, final String adUnitId, AdRequest request, final RewardedInterstitialAdLoadCallback callback) {
        StandInAds.post(new Runnable() {
            @Override public void run() { callback.onAdLoaded(new RewardedInterstitialAd(adUnitId)); }
        });
    }

    public RewardItem getRewardItem() { return RewardItem.DEFAULT_REWARD; }

    public void show(Activity activity, final OnUserEarnedRewardListener listener) {
        showFullScreen(new Runnable() {
            @Override public void run() { if (listener != null) listener.onUserEarnedReward(getRewardItem()); }
        });
    }
}
