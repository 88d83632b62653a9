// Stand-in for io.appmetrica.analytics.impl.nc of the AppMetrica SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no SDK behind the stand-in they do nothing.
package io.appmetrica.analytics.impl;

import io.appmetrica.analytics.locationapi.internal.LocationControllerObserver;

public class nc {

    /** Body of one of its internal callbacks (tells an observer about location tracking); does nothing. */
    public static void a(nc owner, LocationControllerObserver observer, boolean flag) {
    }

    /** Body of one of its internal callbacks (location tracking switched on or off); does nothing. */
    public static void a(nc owner, boolean flag) {
    }
}
