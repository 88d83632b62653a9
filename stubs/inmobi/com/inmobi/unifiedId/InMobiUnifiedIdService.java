// Stand-in for com.inmobi.unifiedId.InMobiUnifiedIdService of the InMobi SDK (not served).
// a and b are the app build's names for the service's posted push and fetch tasks.
package com.inmobi.unifiedId;

public class InMobiUnifiedIdService {
    /** Pushes user data for unified ids; the stand-in has no network and keeps nothing. */
    public static void a(InMobiUserDataModel model) {
    }

    /** Fetches unified ids; the stand-in has none to give, so the listener is not called. */
    public static void b(InMobiUnifiedIdInterface listener) {
    }
}
