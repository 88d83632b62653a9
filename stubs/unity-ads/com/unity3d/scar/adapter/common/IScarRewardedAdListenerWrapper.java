// Stand-in for com.unity3d.scar.adapter.common.IScarRewardedAdListenerWrapper of Unity Ads (not served):
// Unity's listener of a rewarded SCAR ad, told when the user earned the reward.
package com.unity3d.scar.adapter.common;

public interface IScarRewardedAdListenerWrapper {
    void onUserEarnedReward();

    void onAdClicked();

    void onAdClosed();

    void onAdFailedToShow(int code, String message);

    void onAdImpression();

    void onAdOpened();
}
