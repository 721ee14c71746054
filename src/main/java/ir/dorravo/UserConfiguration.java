/*
 * An immutable pair of tracker token and store name. StampsTest's register passes an empty store
 * whenever the token is empty.
 */
package ir.dorravo;

/**
 * Both values are never null: "" when unset.
 */
public final class UserConfiguration {
    private final String trackerToken;
    private final String storeName;

    public UserConfiguration(String trackerToken, String storeName) {
        this.trackerToken = trackerToken;
        this.storeName = storeName;
    }

    public String getTrackerToken() {
        return trackerToken;
    }

    public String getStoreName() {
        return storeName;
    }
}
