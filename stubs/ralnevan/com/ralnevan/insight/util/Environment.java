// Stand-in for com.ralnevan.insight.util.Environment of the in-house ralnevan insight SDK (not served): the SDK's environment check, which passes.
package com.ralnevan.insight.util;

import android.content.Context;

public final class Environment {
    private Environment() {}

    public static boolean isEnabled(Context context) {
        return context != null;
    }
}
