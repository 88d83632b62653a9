// Stand-in for com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener of Unity Ads (not served):
// the rewarded SCAR ad's callbacks, which pass GMA's events on to Unity's [listener]
// (app.ads4.AdCallbackHandler forwards the earned reward).
package com.unity3d.scar.adapter.v2100.scarads;

import com.unity3d.scar.adapter.common.IScarRewardedAdListenerWrapper;

public class ScarRewardedAdListener {
    public final IScarRewardedAdListenerWrapper listener;

    public ScarRewardedAdListener(IScarRewardedAdListenerWrapper listener) {
        this.listener = listener;
    }
}
