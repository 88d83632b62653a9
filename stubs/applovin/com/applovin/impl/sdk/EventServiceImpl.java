// Stand-in for com.applovin.impl.sdk.EventServiceImpl of the AppLovin SDK (not served): only the body of its
// deferred event tracking is called here; with no network behind it, nothing is sent.
package com.applovin.impl.sdk;

import java.util.Map;

public class EventServiceImpl {

    /** Tracks a named event with its parameters; the stand-in sends nothing. */
    public static void d88B8(EventServiceImpl service, String event, Map parameters, boolean flag) {
    }
}
