// Stand-in for com.google.android.gms.ads.rewarded.RewardItem of Google Mobile Ads (not served):
// the type and amount of a reward.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    RewardItem DEFAULT_REWARD = new RewardItem() {
        @Override public int getAmount() { return 1; }
        @Override public String getType() { return ""; }
    };

    int getAmount();
    String getType();
}
