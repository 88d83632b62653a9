// Stand-in for com.vungle.ads.internal.ui.VungleWebClient of the Vungle (Liftoff) SDK (not
// served): BBB is the build's renamed step that hands one MRAID command of an ad page to its
// delegate; the page then is told the command was handled.
package com.vungle.ads.internal.ui;

import android.webkit.WebView;

import com.vungle.ads.internal.ui.view.WebViewAPI;

public class VungleWebClient {
    public static void BBB(WebViewAPI.MraidDelegate delegate, String command, Object arguments,
            VungleWebClient client, WebView webView) {
        if (delegate != null) {
            delegate.processCommand(command, arguments);
        }
        if (webView != null) {
            webView.evaluateJavascript("window.vungle.mraidBridge.notifyCommandComplete()", null);
        }
    }

    /** The build's renamed step that passes a flag on to the ad page; with no ad page it does nothing. */
    public static void dBB88(boolean flag, VungleWebClient client) {
    }
}
