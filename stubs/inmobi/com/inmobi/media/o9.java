// Stand-in for com.inmobi.media.o9 of the InMobi SDK (not served; vendor-obfuscated internal name).
// a(o9, View) is the body of its click listener.
package com.inmobi.media;

import android.view.View;

public class o9 {
    /** The click handler; the stand-in has no ad behind it, so a click does nothing. */
    public static void a(o9 owner, View view) {
    }
}
