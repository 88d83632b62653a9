// Stand-in for com.inmobi.media.s2 of the InMobi SDK (not served; vendor-obfuscated internal name).
// a is the step that loads an ad's markup into its web view: the plain stand-in has no markup,
// so the web view stays empty.
package com.inmobi.media;

import android.os.Handler;
import android.webkit.WebView;

public class s2 {
    public static void a(s2 owner, n2 request, Handler handler, t2 listener, WebView webView) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(WebView p0) {
    }
}
