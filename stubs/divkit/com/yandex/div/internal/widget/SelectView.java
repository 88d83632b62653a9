// Stand-in for com.yandex.div.internal.widget.SelectView of the Yandex DivKit SDK (not served): a plain view with no ad behind it.
// dBB88 is the app build's name for the body of the view's click listener.
package com.yandex.div.internal.widget;

import android.content.Context;
import android.view.View;

public class SelectView extends android.widget.TextView {
    public SelectView(Context context) {
        super(context);
    }

    /** The view's click handler; with no ad behind the stand-in a click does nothing. */
    public static void dBB88(SelectView owner, View view) {
    }
}
