// Stand-in for com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView of the Mintegral SDK (not served): a plain view with no ad behind it.
// d88B8 is the app build's name for the body of the view's click listener.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.view.View;

public class ComponentInduceClickView extends android.widget.FrameLayout {
    public ComponentInduceClickView(Context context) {
        super(context);
    }

    /** The view's click handler; with no ad behind the stand-in a click does nothing. */
    public static void d88B8(ComponentInduceClickView owner, View view) {
    }
}
