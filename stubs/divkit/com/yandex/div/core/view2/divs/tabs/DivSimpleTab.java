// Stand-in for com.yandex.div.core.view2.divs.tabs.DivSimpleTab of Yandex DivKit (not served): a tab.
package com.yandex.div.core.view2.divs.tabs;

public class DivSimpleTab {
}
