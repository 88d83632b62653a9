// Stand-in for com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout of Yandex DivKit (not
// served): only its HeightCalculator type; no member is called.
package com.yandex.div.internal.widget.tabs;

public class ViewPagerFixedSizeLayout {
    public interface HeightCalculator {
    }
}
