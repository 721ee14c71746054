/*
 * An immutable record of six attribution strings. ApiClientTest and Example get it from the
 * attribution-info reply through the Gson converter, and AttributionManager passes it on. Fields
 * are set only by the constructor and read by the getters, with no checks, so a null passes
 * through unchanged.
 */
package ir.dorravo;

/**
 * An install's attribution, as the back end's attribution-info answers it. Any field may be null.
 */
public final class AttributionData {
    private final String acquisitionSource;
    private final String acquisitionCampaign;
    private final String acquisitionAdSet;
    private final String acquisitionAd;
    /**
     * Example copies this token into UserConfiguration. ApiClientTest reads it from the reply's
     * trackerToken key, and expects a key absent from the JSON to leave its field null.
     */
    private final String trackerToken;
    private final String acquisitionSubId;

    public AttributionData(String acquisitionSource, String acquisitionCampaign, String acquisitionAdSet, String acquisitionAd, String trackerToken, String acquisitionSubId) {
        this.acquisitionSource = acquisitionSource;
        this.acquisitionCampaign = acquisitionCampaign;
        this.acquisitionAdSet = acquisitionAdSet;
        this.acquisitionAd = acquisitionAd;
        this.trackerToken = trackerToken;
        this.acquisitionSubId = acquisitionSubId;
    }

    public String getAcquisitionSource() {
        return acquisitionSource;
    }

    public String getAcquisitionCampaign() {
        return acquisitionCampaign;
    }

    public String getAcquisitionAdSet() {
        return acquisitionAdSet;
    }

    public String getAcquisitionAd() {
        return acquisitionAd;
    }

    public String getTrackerToken() {
        return trackerToken;
    }

    public String getAcquisitionSubId() {
        return acquisitionSubId;
    }
}
