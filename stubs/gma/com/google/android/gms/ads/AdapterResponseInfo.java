// Stand-in for com.google.android.gms.ads.AdapterResponseInfo of Google Mobile Ads (not served):
// which mediation adapter served a response.
package com.google.android.gms.ads;

public final class AdapterResponseInfo {
    private final String adapterClassName;
    private final long latencyMillis;

    public AdapterResponseInfo(String adapterClassName, long latencyMillis) {
        this.adapterClassName = adapterClassName;
        this.latencyMillis = latencyMillis;
    }

    public String getAdapterClassName() { return adapterClassName; }
    public long getLatencyMillis() { return latencyMillis; }
}
