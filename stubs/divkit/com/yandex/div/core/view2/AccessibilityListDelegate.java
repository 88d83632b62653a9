// Stand-in for com.yandex.div.core.view2.AccessibilityListDelegate of Yandex DivKit (not served): the accessibility order of a div's children; the stand-in keeps none.
package com.yandex.div.core.view2;

public class AccessibilityListDelegate {
    /** Body of its layout listener (R8 name): re-reads the children's order; the stand-in has none to read. */
    public static void d88B8(AccessibilityListDelegate delegate) {
    }
}
