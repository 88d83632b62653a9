// Stand-in for com.yandex.div.internal.widget.tabs.HeightCalculatorFactory of Yandex DivKit (not
// served): makes the height calculator of a tabs container. Its two function types are only types
// here; no member of them is called.
package com.yandex.div.internal.widget.tabs;

import android.view.ViewGroup;

public interface HeightCalculatorFactory {
    ViewPagerFixedSizeLayout.HeightCalculator getCardHeightCalculator(ViewGroup tabsContainer,
            MeasureTabHeightFn measureTabHeight, GetTabCountFn tabsCount);

    interface MeasureTabHeightFn {
    }

    interface GetTabCountFn {
    }
}
