// Stand-in for com.thinkup.rewardvideo.api.TURewardVideoAd of the ThinkUp/TopOn SDK (not served):
// load() completes at once with a plain ad and no network; show() reports play start, reward, play
// end, then closed.
package com.thinkup.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.thinkup.core.api.StandInAds;
import com.thinkup.core.api.TUAdInfo;
import com.thinkup.core.api.TUAdStatusInfo;

public class TURewardVideoAd {
    private final String placementId;
    private TURewardVideoListener listener;
    private boolean ready;

    public TURewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(TURewardVideoListener listener) { this.listener = listener; }

    public void load() {
        ready = true;
        if (listener != null) listener.onRewardedVideoAdLoaded();
    }

    public boolean isAdReady() { return ready; }

    public TUAdStatusInfo checkAdStatus() {
        return new TUAdStatusInfo(false, ready, ready ? StandInAds.adInfo(placementId, "RewardedVideo") : null);
    }

    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        TUAdInfo info = StandInAds.adInfo(placementId, "RewardedVideo");
        if (listener != null) {
            listener.onRewardedVideoAdPlayStart(info);
            listener.onReward(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onRewardedVideoAdClosed(info);
        }
    }
}
