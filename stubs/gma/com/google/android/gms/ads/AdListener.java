// Stand-in for com.google.android.gms.ads.AdListener of Google Mobile Ads (not served): the
// lifecycle callbacks of a banner or native ad load; every method does nothing by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {}
    public void onAdClosed() {}
    public void onAdFailedToLoad(LoadAdError adError) {}
    public void onAdImpression() {}
    public void onAdLoaded() {}
    public void onAdOpened() {}
}
