// Stand-in for com.yandex.div.core.view2.BindingContext of Yandex DivKit (not served): a plain holder.
package com.yandex.div.core.view2;

public class BindingContext {
}
