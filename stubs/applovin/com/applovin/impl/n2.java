// Stand-in for com.applovin.impl.n2 of the AppLovin SDK (not served; vendor-obfuscated internal
// name). d88B8 is the build's renamed step that shows an ad in a container: the plain stand-in
// has no ad to show, so nothing appears.
package com.applovin.impl;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.applovin.sdk.AppLovinAd;

public class n2 {
    public static void d88B8(n2 owner, Lifecycle lifecycle, AppLovinAd ad, ViewGroup container, Activity activity) {
    }
}
