// Stand-in for com.google.android.gms.ads.AdLoadCallback of Google Mobile Ads (not served): the
// result of loading a full-screen ad; both methods do nothing by default.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}
    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
