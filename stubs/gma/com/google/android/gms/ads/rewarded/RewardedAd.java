// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd of Google Mobile Ads (not served):
// load() completes at once on the main looper with a plain ad; show() reports shown, the reward,
// then dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInFullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInAds;

public class RewardedAd extends StandInFullScreenAd {
    protected RewardedAd(String adUnitId) { super(adUnitId); }

    public static void load(Context context, final String adUnitId, AdRequest request, final RewardedAdLoadCallback callback) {
        StandInAds.post(new Runnable() {
            @Override public void run() { callback.onAdLoaded(new RewardedAd(adUnitId)); }
        });
    }

    public RewardItem getRewardItem() { return RewardItem.DEFAULT_REWARD; }

    public void show(Activity activity, final OnUserEarnedRewardListener listener) {
        showFullScreen(new Runnable() {
            @Override public void run() { if (listener != null) listener.onUserEarnedReward(getRewardItem()); }
        });
    }
}
