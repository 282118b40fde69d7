package app.ads.scar.adapter.common.loading;

/** One ad request: the placement it is for, the ad unit to load, and the server's ad string. */
public class AdRequestInfo {
    private final String placementId;
    private final String adUnitId;
    private final String adString;

    public AdRequestInfo(String placementId, String adUnitId, String adString) {
        this.placementId = placementId;
        this.adUnitId = adUnitId;
        this.adString = adString;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdString() {
        return adString;
    }
}
