// Stand-in for com.yandex.div.core.view2.errors.VariableMonitorView of the Yandex DivKit SDK (not served): a plain view with nothing to monitor.
// d88B8 is the app build's name for the body of one of the view's posted callbacks (app.dispatch.TaskRunner kind 9).
package com.yandex.div.core.view2.errors;

import android.content.Context;

public class VariableMonitorView extends android.widget.FrameLayout {
    public VariableMonitorView(Context context) {
        super(context);
    }

    /** The view's posted callback; with no variables behind the stand-in it does nothing. */
    public static void d88B8(VariableMonitorView owner) {
    }
}
