// Stand-in for com.thinkup.nativead.api.TUNativeAdView of the ThinkUp/TopOn SDK (not served): the
// plain container a native ad is rendered into.
package com.thinkup.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

public class TUNativeAdView extends FrameLayout {
    public TUNativeAdView(Context context) { super(context); }
}
