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
}
