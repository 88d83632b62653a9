// Stand-in for com.inmobi.media.C2 of the InMobi SDK (not served; vendor-obfuscated internal name).
// a(C2, View) is the body of its click listener.
package com.inmobi.media;

import android.view.View;

public class C2 {
    /** The click handler; the stand-in has no ad behind it, so a click does nothing. */
    public static void a(C2 owner, View view) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(C2 p0, android.view.ViewGroup p1, com.inmobi.media.ag p2) {
    }
}
