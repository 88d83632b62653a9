// Stand-in for com.yandex.div.internal.viewpool.ViewFactory of Yandex DivKit (not served): makes one view for DivKit's view pool.
package com.yandex.div.internal.viewpool;

import android.view.View;

public interface ViewFactory {
    View createView();
}
