// Stand-in for com.inmobi.sdk.InMobiSdk of the InMobi SDK (not served).
// c(listener, error) is the SDK's internal report of the end of initialisation; the stand-in
// reports at once, with no error when error is null (initialisation succeeded).
package com.inmobi.sdk;

public final class InMobiSdk {
    private InMobiSdk() {
    }

    /** Tells the listener that initialisation ended, with the given error message if any. */
    public static void c(SdkInitializationListener listener, String error) {
        if (listener != null) {
            listener.onInitializationComplete(error == null ? null : new Error(error));
        }
    }
}
