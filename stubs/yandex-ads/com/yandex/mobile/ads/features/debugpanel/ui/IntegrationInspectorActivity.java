// Stand-in for com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity of Yandex Mobile Ads (not served).
// d88B8 is the app build's name for the body of the screen's close-button click listener.
package com.yandex.mobile.ads.features.debugpanel.ui;

import android.app.Activity;
import android.view.View;

public class IntegrationInspectorActivity extends Activity {
    /** The close button's click handler: closes the screen. */
    public static void d88B8(IntegrationInspectorActivity activity, View view) {
        activity.finish();
    }
}
