/*
 * Holds a tabbed card UI so one object can serve as both the MeasureTabHeightFn and GetTabCountFn
 * types of HeightCalculatorFactory.
 */
package app.tabs;

import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory;

public final class TabHeightCalculator
implements HeightCalculatorFactory.MeasureTabHeightFn,
HeightCalculatorFactory.GetTabCountFn {
    public final BaseDivTabbedCardUi tabs;

    public TabHeightCalculator(BaseDivTabbedCardUi baseDivTabbedCardUi) {
        this.tabs = baseDivTabbedCardUi;
    }
}
