/*
 * A latitude and longitude with an optional address. The coordinates are primitive doubles, so
 * StampsTest sees null lat and lon only when the whole LocationInfo is null. A null addressInfo
 * shows as address=null.
 */
package ir.dorravo.utils;

public final class LocationInfo {
    private final double latitude;
    private final double longitude;
    private final LocationAddressInfo addressInfo;

    public LocationInfo(double latitude, double longitude, LocationAddressInfo addressInfo) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.addressInfo = addressInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public LocationAddressInfo getAddressInfo() {
        return addressInfo;
    }
}
