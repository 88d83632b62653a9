// Stand-in for com.yandex.div.core.widget.OverridableOnPreDrawListenerKt of DivKit (not served): the body of its
// pre-draw listener runs the given action and lets the frame draw.
package com.yandex.div.core.widget;

import kotlin.jvm.functions.Function0;

public class OverridableOnPreDrawListenerKt {

    /** Body of its pre-draw listener: runs the action, then lets the frame draw. */
    public static boolean d88B8(Function0 action) {
        action.invoke();
        return true;
    }
}
