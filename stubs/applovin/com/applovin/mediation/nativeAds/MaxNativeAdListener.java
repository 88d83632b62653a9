// Stand-in for com.applovin.mediation.nativeAds.MaxNativeAdListener of the AppLovin SDK (not served): the app's listener for native ad events; the callers here only pass it along, so it has no members.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdListener {
}
