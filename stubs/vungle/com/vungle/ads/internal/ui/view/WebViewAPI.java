// Stand-in for com.vungle.ads.internal.ui.view.WebViewAPI of the Vungle (Liftoff) SDK (not
// served): only its nested MraidDelegate, the receiver of an ad page's MRAID commands.
package com.vungle.ads.internal.ui.view;

public interface WebViewAPI {
    interface MraidDelegate {
        boolean processCommand(String command, Object arguments);
    }
}
