// Stand-in for com.yandex.div.core.view2.divs.DivActionBinder of Yandex DivKit (not served).
// d88B8 is the app build's name for the body of a bound div's click listener.
package com.yandex.div.core.view2.divs;

import android.view.View;

import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.json.expressions.Expression;

public class DivActionBinder {
    /** A bound div's click handler; the stand-in has no div actions to run, so a click does nothing. */
    public static void d88B8(Expression<?> expression, BindingContext context, View view) {
    }
}
