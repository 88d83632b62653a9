// Stand-in for com.thinkup.core.api.TUAdInfo of the ThinkUp/TopOn SDK (not served): the facts of
// one shown ad that the revenue report reads.
package com.thinkup.core.api;

public class TUAdInfo {
    private final double ecpm;
    private final double publisherRevenue;
    private final int networkFirmId;
    private final String networkName;
    private final String topOnAdFormat;
    private final String currency;
    private final String adsourceId;
    private final String topOnPlacementId;

    public TUAdInfo(double ecpm, double publisherRevenue, int networkFirmId, String networkName,
            String topOnAdFormat, String currency, String adsourceId, String topOnPlacementId) {
        this.ecpm = ecpm;
        this.publisherRevenue = publisherRevenue;
        this.networkFirmId = networkFirmId;
        this.networkName = networkName;
        this.topOnAdFormat = topOnAdFormat;
        this.currency = currency;
        this.adsourceId = adsourceId;
        this.topOnPlacementId = topOnPlacementId;
    }

    public double getEcpm() { return ecpm; }
    public Double getPublisherRevenue() { return publisherRevenue; }
    public int getNetworkFirmId() { return networkFirmId; }
    public String getNetworkName() { return networkName; }
    public String getTopOnAdFormat() { return topOnAdFormat; }
    public String getCurrency() { return currency; }
    public String getAdsourceId() { return adsourceId; }
    public String getTopOnPlacementId() { return topOnPlacementId; }
    /** How exact the eCPM is ("exact", "estimated", ...); the stand-in's is always "exact". */
    public String getEcpmPrecision() { return "exact"; }
}
