// Stand-in for com.google.android.gms.ads.AdRequest of Google Mobile Ads (not served): the
// parameters of one ad request, kept as given; nothing is sent anywhere.
package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

/**
 * Builder setters store values as given, and build() copies the extras map, so extras added to the
 * builder afterwards never reach a built request.
 */
public class AdRequest {
    private final String requestAgent;
    private final String adString;
    private final Map<Class<?>, Bundle> networkExtras;

    protected AdRequest(Builder builder) {
        this.requestAgent = builder.requestAgent;
        this.adString = builder.adString;
        this.networkExtras = new HashMap<>(builder.networkExtras);
    }

    public String getRequestAgent() { return requestAgent; }
    public String getAdString() { return adString; }
    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) { return networkExtras.get(adapterClass); }

    public static class Builder {
        private String requestAgent;
        private String adString;
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder setRequestAgent(String requestAgent) {
            this.requestAgent = requestAgent;
            return this;
        }

        public Builder setAdString(String adString) {
            this.adString = adString;
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest build() { return new AdRequest(this); }
    }
}
