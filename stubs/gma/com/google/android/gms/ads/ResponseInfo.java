// Stand-in for com.google.android.gms.ads.ResponseInfo of Google Mobile Ads (not served): the
// response of one load, naming the adapter that served it.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.List;

public final class ResponseInfo {
    /** Class name the AdMob network itself reports as its adapter. */
    public static final String ADMOB_ADAPTER = "com.google.ads.mediation.admob.AdMobAdapter";

    private final String responseId;
    private final AdapterResponseInfo loadedAdapterResponseInfo;

    public ResponseInfo(String responseId, AdapterResponseInfo loadedAdapterResponseInfo) {
        this.responseId = responseId;
        this.loadedAdapterResponseInfo = loadedAdapterResponseInfo;
    }

    /** The response of a load served at once by the AdMob network itself. */
    public static ResponseInfo served() {
        return new ResponseInfo(java.util.UUID.randomUUID().toString(), new AdapterResponseInfo(ADMOB_ADAPTER, 0L));
    }

    public String getResponseId() { return responseId; }
    public AdapterResponseInfo getLoadedAdapterResponseInfo() { return loadedAdapterResponseInfo; }
    public String getMediationAdapterClassName() {
        return loadedAdapterResponseInfo == null ? null : loadedAdapterResponseInfo.getAdapterClassName();
    }
    public List<AdapterResponseInfo> getAdapterResponses() {
        return loadedAdapterResponseInfo == null ? Collections.<AdapterResponseInfo>emptyList()
                : Collections.singletonList(loadedAdapterResponseInfo);
    }
}
