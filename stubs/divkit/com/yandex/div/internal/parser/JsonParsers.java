// Stand-in for com.yandex.div.internal.parser.JsonParsers of Yandex DivKit (not served). d88B6,
// d88B8 and BBB are the app build's names for the bodies of its always-valid value, string and
// list validators: they accept everything.
package com.yandex.div.internal.parser;

import java.util.List;

public final class JsonParsers {
    private JsonParsers() {
    }

    public static boolean d88B6(Object value) {
        return true;
    }

    public static boolean d88B8(String value) {
        return true;
    }

    public static boolean BBB(List<?> list) {
        return true;
    }
}
