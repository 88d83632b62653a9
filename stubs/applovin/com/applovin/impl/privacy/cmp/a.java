// Stand-in for com.applovin.impl.privacy.cmp.a of the AppLovin SDK (not served): its consent-flow manager; with consent
// reported obtained there is no form to load or show, so the flow's callbacks have nothing to do.
package com.applovin.impl.privacy.cmp;

import android.app.Activity;
import com.google.android.ump.FormError;

public class a {
    public static class a_2 {
    }

    public static void BBB(a owner, a_2 listener, FormError previous, FormError error) {
    }

    public static void dBB86(a owner, Activity activity, a_2 listener) {
    }
}
