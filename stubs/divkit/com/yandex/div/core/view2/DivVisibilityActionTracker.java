// Stand-in for com.yandex.div.core.view2.DivVisibilityActionTracker of Yandex DivKit (not served).
package com.yandex.div.core.view2;

public class DivVisibilityActionTracker {
    /** The tracker's posted visibility check; the stand-in tracks no divs. */
    public static void d88B8(DivVisibilityActionTracker tracker) {
    }
}
