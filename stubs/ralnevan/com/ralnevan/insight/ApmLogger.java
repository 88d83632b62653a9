// Stand-in for com.ralnevan.insight.ApmLogger of the in-house ralnevan insight SDK (not served): writes the SDK's log lines to logcat.
package com.ralnevan.insight;

import android.util.Log;

public final class ApmLogger {
    private ApmLogger() {}

    public static void log(String message) {
        Log.d("ApmLogger", message);
    }
}
