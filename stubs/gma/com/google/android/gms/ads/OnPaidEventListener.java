// Stand-in for com.google.android.gms.ads.OnPaidEventListener of Google Mobile Ads (not served):
// told the paid value of an impression.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
