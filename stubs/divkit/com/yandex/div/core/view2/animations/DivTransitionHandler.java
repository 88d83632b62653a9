// Stand-in for com.yandex.div.core.view2.animations.DivTransitionHandler of Yandex DivKit (not served).
package com.yandex.div.core.view2.animations;

public class DivTransitionHandler {
    /** The handler's posted transition run; the stand-in has no transitions. */
    public static void d88B8(DivTransitionHandler handler) {
    }
}
