// Stand-in for com.yandex.div.internal.widget.SwitchView of the Yandex DivKit SDK (not served): a plain view with no ad behind it.
// d88B8 is the app build's name for the body of the view's click listener.
package com.yandex.div.internal.widget;

import android.content.Context;
import android.view.View;

public class SwitchView extends android.widget.FrameLayout {
    public SwitchView(Context context) {
        super(context);
    }

    /** The view's click handler; with no ad behind the stand-in a click does nothing. */
    public static void d88B8(SwitchView owner, View view) {
    }
}
