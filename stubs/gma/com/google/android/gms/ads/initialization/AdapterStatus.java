// Stand-in for com.google.android.gms.ads.initialization.AdapterStatus of Google Mobile Ads (not
// served): one adapter's initialization state.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    enum State { NOT_READY, READY }

    State getInitializationState();
    String getDescription();
    int getLatency();
}
