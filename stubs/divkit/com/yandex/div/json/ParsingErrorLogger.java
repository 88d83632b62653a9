// Stand-in for Yandex DivKit's com.yandex.div.json.ParsingErrorLogger (DivKit is not served).
// d88B8 and dBB86 are the app build's names for the bodies of its LOG and ASSERT loggers.
package com.yandex.div.json;

import android.util.Log;

public interface ParsingErrorLogger {
    void logError(Exception exception);

    /** The LOG logger: writes the error to the log. */
    static void d88B8(Exception exception) {
        Log.w("ParsingErrorLogger", String.valueOf(exception.getMessage()), exception);
    }

    /** The ASSERT logger: reports the error as a failed check. */
    static void dBB86(Exception exception) {
        Log.e("ParsingErrorLogger", String.valueOf(exception.getMessage()), exception);
    }
}
