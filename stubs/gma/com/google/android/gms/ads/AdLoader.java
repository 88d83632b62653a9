// Stand-in for com.google.android.gms.ads.AdLoader of Google Mobile Ads (not served): loadAd()
// delivers a plain native ad at once on the main looper, with no network.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;
    private boolean loading;

    private AdLoader(Builder builder) {
        this.nativeListener = builder.nativeListener;
        this.adListener = builder.adListener;
    }

    public boolean isLoading() { return loading; }

    /**
     * Ignores the request, unit and options, never fails and never calls adListener; the SDK
     * fetches over the network and reports failures to it.
     */
    public void loadAd(AdRequest request) {
        loading = true;
        StandInAds.post(new Runnable() {
            @Override public void run() {
                loading = false;
                if (nativeListener != null) nativeListener.onNativeAdLoaded(new NativeAd());
            }
        });
    }

    public static final class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;
        private NativeAdOptions nativeAdOptions;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.nativeAdOptions = options;
            return this;
        }

        public AdLoader build() { return new AdLoader(this); }
    }
}
