// Stand-in for com.yandex.div.internal.widget.tabs.DynamicCardHeightCalculator of Yandex DivKit (not served): the
// height calculator that sizes a tabs container to the current card's height; it keeps what it is made of.
package com.yandex.div.internal.widget.tabs;

import android.view.ViewGroup;

public class DynamicCardHeightCalculator implements ViewPagerFixedSizeLayout.HeightCalculator {
    protected final ViewGroup tabsContainer;
    protected final HeightCalculatorFactory.MeasureTabHeightFn measureTabHeight;
    protected final HeightCalculatorFactory.GetTabCountFn tabsCount;

    public DynamicCardHeightCalculator(ViewGroup tabsContainer, HeightCalculatorFactory.MeasureTabHeightFn measureTabHeight,
            HeightCalculatorFactory.GetTabCountFn tabsCount) {
        this.tabsContainer = tabsContainer;
        this.measureTabHeight = measureTabHeight;
        this.tabsCount = tabsCount;
    }
}
