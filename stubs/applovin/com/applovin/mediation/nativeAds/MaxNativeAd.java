// Stand-in for com.applovin.mediation.nativeAds.MaxNativeAd of the AppLovin SDK (not served): a plain native ad.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
