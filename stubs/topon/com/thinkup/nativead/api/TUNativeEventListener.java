// Stand-in for com.thinkup.nativead.api.TUNativeEventListener of the ThinkUp/TopOn SDK (not served).
package com.thinkup.nativead.api;

import com.thinkup.core.api.TUAdInfo;

public interface TUNativeEventListener {
    void onAdImpressed(TUNativeAdView view, TUAdInfo info);
    void onAdClicked(TUNativeAdView view, TUAdInfo info);
    void onAdVideoStart(TUNativeAdView view);
    void onAdVideoEnd(TUNativeAdView view);
    void onAdVideoProgress(TUNativeAdView view, int progress);
}
