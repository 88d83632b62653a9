package app.ads7;

public final class ScarAdMetadata {
    public final String adTitle;
    public final String adString;
    public final String adText;
    public final Integer adRank;
    public final String adUnitId;

    public ScarAdMetadata(String adUnitId, String adTitle, String adText, String adString, Integer adRank) {
        this.adUnitId = adUnitId;
        this.adTitle = adTitle;
        this.adText = adText;
        this.adString = adString;
        this.adRank = adRank;
    }

    /** The unit's placement id (its first value), the key app.ads4.AdCallbackHandler files loaded ads under. */
    public String getPlacementId() {
        return adUnitId;
    }
}
