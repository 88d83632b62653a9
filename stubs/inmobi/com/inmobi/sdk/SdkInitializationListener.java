// Stand-in for com.inmobi.sdk.SdkInitializationListener of the InMobi SDK (not served).
// The listener that InMobiSdk's initialisation reports to.
package com.inmobi.sdk;

public interface SdkInitializationListener {
    /** Called once initialisation ends; error is null on success. */
    void onInitializationComplete(Error error);
}
