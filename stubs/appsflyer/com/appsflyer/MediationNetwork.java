// Stand-in for com.appsflyer.MediationNetwork of AppsFlyer SDK 6.15+ (the served 6.13.0 lacks it):
// the mediation platforms AdRevenueTracker names, each with the value AppsFlyer reports.
package com.appsflyer;

public enum MediationNetwork {
    GOOGLE_ADMOB("googleadmob"),
    TOPON_PTE("topon_pte"),
    TRADPLUS("tradplus");

    private final String value;

    MediationNetwork(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
