package app.ads7;

public final class AdConfig2 {
    public final String adTitle;
    public final String adUrl;
    public final String adText;
    public final Integer adRank;
    public final String adUnitId;

    public AdConfig2(String adUnitId, String adTitle, String adText, String adUrl, Integer adRank) {
        this.adUnitId = adUnitId;
        this.adTitle = adTitle;
        this.adText = adText;
        this.adUrl = adUrl;
        this.adRank = adRank;
    }

    /** The unit's placement id (its first value), the key app.ads4.AdCallbackHandler files loaded ads under. */
    public String getPlacementId() {
        return adUnitId;
    }
}
