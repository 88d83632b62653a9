// Stand-in for com.yandex.div.data.EntityTemplate of Yandex DivKit (not served): only the type; no member is called.
package com.yandex.div.data;

public interface EntityTemplate<T> {
}
