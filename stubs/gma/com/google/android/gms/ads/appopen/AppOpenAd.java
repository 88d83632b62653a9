// Stand-in for com.google.android.gms.ads.appopen.AppOpenAd of Google Mobile Ads (not served):
// load() completes at once on the main looper with a plain ad; show() reports shown then dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInFullScreenAd;
import com.google.android.gms.ads.StandInAds;

public class AppOpenAd extends StandInFullScreenAd {
    protected AppOpenAd(String adUnitId) { super(adUnitId); }

    public static void load(Context context, final String adUnitId, AdRequest request, final AppOpenAdLoadCallback callback) {
        StandInAds.post(new Runnable() {
            @Override public void run() { callback.onAdLoaded(new AppOpenAd(adUnitId)); }
        });
    }

    public void show(Activity activity) { showFullScreen(null); }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {}
}
