// Stand-in for com.yandex.div.internal.parser.ListValidator of Yandex DivKit (not served): checks a
// parsed list.
package com.yandex.div.internal.parser;

import java.util.List;

public interface ListValidator<T> {
    boolean isValid(List<T> list);
}
