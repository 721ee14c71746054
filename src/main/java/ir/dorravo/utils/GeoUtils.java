/*
 * Holds one LocationInfo, which may be null. StampsTest expects null to give null coordinates and
 * address.
 */
package ir.dorravo.utils;

public final class GeoUtils {
    private final LocationInfo locationInfo;

    public GeoUtils(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }
}
