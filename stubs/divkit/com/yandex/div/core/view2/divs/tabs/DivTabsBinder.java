// Stand-in for com.yandex.div.core.view2.divs.tabs.DivTabsBinder of Yandex DivKit (not served).
package com.yandex.div.core.view2.divs.tabs;

import java.util.ArrayList;
import java.util.List;

public class DivTabsBinder {
    /** The tabs of a bound tabs div, from its prepared list (kept as it is). */
    public static List<DivSimpleTab> d88B8(ArrayList<?> tabs) {
        List<DivSimpleTab> result = new ArrayList<>();
        for (Object tab : tabs) {
            if (tab instanceof DivSimpleTab) {
                result.add((DivSimpleTab) tab);
            }
        }
        return result;
    }

    /** Body of the binder's tab-view factory (R8 name): no DivKit view is drawn here, so it makes none. */
    public static android.view.View d88B6(DivTabsBinder binder) {
        return null;
    }
}
