// Stand-in for com.vungle.ads.internal.network.TpatSender of the Vungle (Liftoff) SDK (not served): only the build's
// renamed body of its send step is called here; with no network behind it, nothing is sent.
package com.vungle.ads.internal.network;

public class TpatSender {

    /** Sends one tracking-pixel request; the stand-in sends nothing. */
    public static void d88B8(TpatSender sender, TpatRequest request, String url, boolean retry) {
    }
}
