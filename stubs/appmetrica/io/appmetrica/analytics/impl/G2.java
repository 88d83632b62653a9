// Stand-in for io.appmetrica.analytics.impl.G2 of AppMetrica (an obfuscated internal, not served).
package io.appmetrica.analytics.impl;

import android.app.usage.UsageStatsManager;

public class G2 {
    /** Reads the app's standby bucket for [reader]; the stand-in has no reader and answers null. */
    public static Object d88B8(i2 reader, UsageStatsManager manager) {
        return null;
    }
}
