// Stand-in for com.yandex.div.internal.parser.JsonTopologicalSorting of Yandex DivKit (not served).
// d88B8 is the app build's name for the body of its always-valid string validator: it accepts
// every string.
package com.yandex.div.internal.parser;

public final class JsonTopologicalSorting {
    private JsonTopologicalSorting() {
    }

    public static boolean d88B8(String value) {
        return true;
    }
}
