// Stand-in for com.yandex.div.histogram.HistogramFilter of Yandex DivKit (not served): whether a
// histogram is reported. Companion.d88B8 and dBB86 are the app build's names for the bodies of its
// ON (reports every histogram) and OFF (reports none) filters.
package com.yandex.div.histogram;

public interface HistogramFilter {
    boolean report(String histogramName);

    final class Companion {
        private Companion() {
        }

        public static boolean d88B8(String histogramName) {
            return true;
        }

        public static boolean dBB86(String histogramName) {
            return false;
        }
    }
}
