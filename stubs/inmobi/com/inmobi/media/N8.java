// Stand-in for com.inmobi.media.N8 of the InMobi SDK (not served; vendor-obfuscated internal name).
// a(N8, n8, View) is the body of its click listener.
package com.inmobi.media;

import android.view.View;

public class N8 {
    /** The click handler; the stand-in has no ad behind it, so a click does nothing. */
    public static void a(N8 owner, n8 item, View view) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(java.lang.ref.WeakReference p0) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void b(java.lang.ref.WeakReference p0) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(N8 p0, com.inmobi.media.T8 p1, android.view.ViewGroup p2) {
    }
}
