// Stand-in for com.applovin.impl.e1 of the AppLovin SDK (not served; vendor-obfuscated internal
// name). BdB8 is the build's renamed step run once an ad view has been laid out: the plain
// stand-in stops listening to layout passes; dBB86, the layout pass itself, places nothing.
package com.applovin.impl;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class e1 {
    public static void BdB8(e1 owner, View adView, FrameLayout container, ViewTreeObserver observer,
            ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (observer != null && observer.isAlive() && listener != null) {
            observer.removeOnGlobalLayoutListener(listener);
        }
    }

    public static void dBB86(e1 owner, View adView, FrameLayout container) {
    }
}
