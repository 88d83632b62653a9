// Stand-in for com.yandex.div.internal.parser.ValueValidator of Yandex DivKit (not served): checks
// one parsed value.
package com.yandex.div.internal.parser;

public interface ValueValidator<T> {
    boolean isValid(T value);
}
