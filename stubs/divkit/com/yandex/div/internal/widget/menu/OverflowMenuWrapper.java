// Stand-in for com.yandex.div.internal.widget.menu.OverflowMenuWrapper of Yandex DivKit (not served).
// d88B8 is the app build's name for the body of the wrapper's anchor click listener.
package com.yandex.div.internal.widget.menu;

import android.view.View;

public class OverflowMenuWrapper {
    /** The anchor's click handler; the stand-in has no menu to open, so a click does nothing. */
    public static void d88B8(OverflowMenuWrapper owner, View view) {
    }
}
