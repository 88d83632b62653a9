// Stand-in for com.inmobi.media.D3 of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.inmobi.media;

public class D3 {

    /** Body of its pre-draw listener; the stand-in lets the frame draw. */
    public static boolean a(com.inmobi.media.D3 p0) {
        return true;
    }
}
