// Stand-in for com.thinkup.nativead.api.TUNativeNetworkListener of the ThinkUp/TopOn SDK (not served).
package com.thinkup.nativead.api;

import com.thinkup.core.api.AdError;

public interface TUNativeNetworkListener {
    void onNativeAdLoaded();
    void onNativeAdLoadFail(AdError error);
}
