// Stand-in for com.applovin.adview.AppLovinFullscreenActivity of the AppLovin SDK (not served; its full-screen ad screen): only its static callback bodies are called here;
// with no ad behind the stand-in they do nothing.
package com.applovin.adview;

public class AppLovinFullscreenActivity {
    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void dBB86(AppLovinFullscreenActivity p0) {
    }
}
