// Stand-in for com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAdListener of Unity Ads (not served):
// the interstitial SCAR ad's callbacks, which pass GMA's full-screen events on to Unity's [listener].
package com.unity3d.scar.adapter.v2100.scarads;

import com.unity3d.scar.adapter.common.IScarInterstitialAdListenerWrapper;

public class ScarInterstitialAdListener {
    public IScarInterstitialAdListenerWrapper listener;
}
