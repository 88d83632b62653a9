// Stand-in for com.yandex.div.histogram.util.Cancelable of Yandex DivKit (not served): only the
// type; no member is called.
package com.yandex.div.histogram.util;

public interface Cancelable {
}
