// Stand-in for com.applovin.mediation.nativeAds.MaxNativeAdView of the AppLovin SDK (not served): a plain empty view.
// d88B8 is the app build's name for the body of the native ad's click listener.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }

    /** The native ad's click handler; the stand-in has no ad behind it, so a click does nothing. */
    public static void d88B8(MaxNativeAd ad, View view) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void dBB86(MaxNativeAdView p0) {
    }
}
