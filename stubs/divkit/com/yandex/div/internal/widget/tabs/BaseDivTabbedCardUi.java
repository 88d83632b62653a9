// Stand-in for com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi of Yandex DivKit (not served):
// only its Input interface, the tabs a tabbed card shows.
package com.yandex.div.internal.widget.tabs;

import java.util.List;

public class BaseDivTabbedCardUi {
    public interface Input<T> {
        List<T> getTabs();
    }
}
