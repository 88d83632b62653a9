// Stand-in for io.appmetrica.analytics.screenshot.impl.a0 of AppMetrica's screenshot module (not served): the
// screenshot watcher's step that reads the running tasks; without the module no screenshot is ever seen (null).
package io.appmetrica.analytics.screenshot.impl;

import android.app.ActivityManager;

public class a0 {
    public static Object a(d0 collector, a0 owner, m config, ActivityManager activityManager) {
        return null;
    }
}
