// Stand-in for com.google.android.gms.ads.mediation.InitializationCompleteCallback of Google Mobile
// Ads (not served): how a mediation adapter reports its initialization.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();
    void onInitializationFailed(String error);
}
