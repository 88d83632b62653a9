// Stand-in for com.applovin.impl.mediation.ads.MaxFullscreenAdImpl of the AppLovin SDK (not served): a full-screen ad; with no ad loaded nothing is shown.
package com.applovin.impl.mediation.ads;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

public class MaxFullscreenAdImpl {
    /** Body of its deferred show step (R8 name): placement, custom data, activity, container, lifecycle; the stand-in has no ad to show. */
    public static void BdB8(MaxFullscreenAdImpl ad, String placement, String customData, Activity activity, ViewGroup container, Lifecycle lifecycle) {
    }
}
