// Stand-in for com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer of the AppLovin SDK (not served): places native ads among a list's items; with no ads behind the stand-in nothing is placed.
package com.applovin.mediation.nativeAds.adPlacer;

import java.util.Collection;

public class MaxAdPlacer {
    /** Body of the placer's internal "ads removed at these positions" callback (R8 name); the stand-in has none to remove. */
    public static void dBB86(MaxAdPlacer placer, int position, Collection<?> positions) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void BBB(MaxAdPlacer p0) {
    }
}
