// Stand-in for com.yandex.div.internal.AssertionErrorHandler of Yandex DivKit (not served): only the
// type; no member is called.
package com.yandex.div.internal;

public interface AssertionErrorHandler {
}
