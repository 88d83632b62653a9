// Stand-in for com.monetization.ads.nativeads.CustomizableMediaView of Yandex Mobile Ads (not served): a native ad's media view, here a plain empty layout.
package com.monetization.ads.nativeads;

import android.content.Context;
import android.widget.FrameLayout;

public class CustomizableMediaView extends FrameLayout {
    public CustomizableMediaView(Context context) {
        super(context);
    }

    /** Body of its layout listener (R8 name): sizes the media to the view; the stand-in shows none. */
    public static void d88B8(CustomizableMediaView view) {
    }
}
