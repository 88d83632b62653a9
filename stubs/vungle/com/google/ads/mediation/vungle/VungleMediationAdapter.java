// Stand-in for com.google.ads.mediation.vungle.VungleMediationAdapter of the GMA Vungle adapter
// (not served): its log tag and the conversion of a Vungle error into an AdMob error.
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;
import com.vungle.ads.VungleError;

public class VungleMediationAdapter {
    public static final String TAG = "VungleMediationAdapter";
    public static final String VUNGLE_SDK_ERROR_DOMAIN = "com.vungle.ads";

    public static AdError getAdError(VungleError error) {
        return new AdError(error.getCode(), error.getErrorMessage(), VUNGLE_SDK_ERROR_DOMAIN);
    }
}
