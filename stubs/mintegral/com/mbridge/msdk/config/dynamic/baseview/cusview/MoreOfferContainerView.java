// Stand-in for com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView of the Mintegral SDK (not served): a plain view with no ad behind it.
// BBB is the app build's name for the body of the view's click listener.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.content.Context;
import android.view.View;

public class MoreOfferContainerView extends android.widget.LinearLayout {
    public MoreOfferContainerView(Context context) {
        super(context);
    }

    /** The view's click handler; with no ad behind the stand-in a click does nothing. */
    public static void BBB(MoreOfferContainerView owner, View view) {
    }
}
