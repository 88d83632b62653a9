// Stand-in for com.vungle.ads.internal.ImpressionTracker of the Vungle SDK (not served): only the body of its
// pre-draw listener is called here; with no ad behind it nothing is tracked and drawing proceeds.
package com.vungle.ads.internal;

public class ImpressionTracker {

    /** Body of its pre-draw listener; lets the frame draw. */
    public static boolean d88B8(ImpressionTracker tracker) {
        return true;
    }
}
