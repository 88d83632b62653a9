// Stand-in for com.applovin.impl.mediation.ads.MaxFullscreenAdImpl of the AppLovin SDK (not served): a full-screen ad; with no ad loaded nothing is shown.
package com.applovin.impl.mediation.ads;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.applovin.impl.c3;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxFullscreenAdImpl {
    /** Body of its deferred show step (R8 name): placement, custom data, activity, container, lifecycle; the stand-in has no ad to show. */
    public static void BdB8(MaxFullscreenAdImpl ad, String placement, String customData, Activity activity, ViewGroup container, Lifecycle lifecycle) {
    }

    /** Its nested class b; d88B8 is the body of one of its callbacks (ad, flag, ad info, error): no ad, nothing to report. */
    public static class b {
        public static void d88B8(b owner, MaxAd ad, boolean flag, c3 info, MaxError error) {
        }

        /** Body of one of its internal callbacks; the stand-in does nothing. */
        public static void d88B6(b p0) {
        }

        /** Body of one of its internal callbacks; the stand-in does nothing. */
        public static void BBB(b p0, c3 p1, MaxAd p2) {
        }

        /** Body of one of its internal callbacks; the stand-in does nothing. */
        public static void dBB86(b p0, String p1, MaxError p2) {
        }
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void d88B6(MaxFullscreenAdImpl p0) {
    }
}
