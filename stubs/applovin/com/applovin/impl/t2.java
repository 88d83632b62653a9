// Stand-in for com.applovin.impl.t2 of the AppLovin SDK (not served; vendor-obfuscated internal name): its static
// methods are the deferred calls into the app's ad listeners; with no ad behind the stand-in they do nothing.
package com.applovin.impl;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;

public class t2 {

    /** Deferred "ad request started" call; the stand-in does nothing. */
    public static void d66Bd(boolean flag, MaxAdRequestListener listener, String adUnitId) {
    }

    /** Deferred "ad revenue paid" call; the stand-in does nothing. */
    public static void d6B8(boolean flag, MaxAdRevenueListener listener, MaxAd ad) {
    }

    /** Deferred "ad failed to load" call; the stand-in does nothing. */
    public static void dB6dB(boolean flag, MaxAdListener listener, String adUnitId, MaxError error) {
    }

    /** Deferred "native ad loaded" call; the stand-in does nothing. */
    public static void dBB88(boolean flag, MaxNativeAdListener listener, MaxNativeAdView view, MaxAd ad) {
    }

    /** Deferred "ad failed to show" call; the stand-in does nothing. */
    public static void d6Bd(boolean flag, MaxAdListener listener, MaxAd ad, MaxError error) {
    }

    /** Deferred "native ad failed to load" call; the stand-in does nothing. */
    public static void d88B6(boolean flag, MaxNativeAdListener listener, String adUnitId, MaxError error) {
    }

    /** Deferred "ad expired and was reloaded" call; the stand-in does nothing. */
    public static void dB6d8(boolean flag, MaxAdExpirationListener listener, MaxAd expiredAd, MaxAd newAd) {
    }

    /** Deferred "user rewarded" call; the stand-in does nothing. */
    public static void BBB(boolean flag, MaxAdListener listener, MaxAd ad, MaxReward reward) {
    }
}
