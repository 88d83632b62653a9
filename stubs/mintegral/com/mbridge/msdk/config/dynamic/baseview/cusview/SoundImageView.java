// Stand-in for com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView of the Mintegral SDK (not served): a plain view with no ad behind it.
// dBB86 is the app build's name for the body of the view's click listener.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.content.Context;
import android.view.View;

public class SoundImageView extends android.widget.ImageView {
    public SoundImageView(Context context) {
        super(context);
    }

    /** The view's click handler; with no ad behind the stand-in a click does nothing. */
    public static void dBB86(SoundImageView owner, View view) {
    }
}
