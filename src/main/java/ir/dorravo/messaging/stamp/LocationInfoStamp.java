/*
 * Reports location data for a message stamp. collectStampData fetches the Metrix component and
 * reads location info from its geo utilities. It then maps latitude and longitude, plus the
 * address converted by LocationAddressInfo.toMap, under the keys lat, lon and address. With no
 * component it fails with a MetrixException, and getType reports LOCATION_INFO_STAMP.
 */
package ir.dorravo.messaging.stamp;

import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;
import ir.dorravo.utils.LocationAddressInfo;
import ir.dorravo.utils.LocationInfo;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class LocationInfoStamp extends OneTimeComputedStamp {
    public static final LocationInfoStamp INSTANCE = new LocationInfoStamp();
    private static MetrixComponent metrix;
    private static final ParcelStampType type;


    private LocationInfoStamp() {
        super();
    }

    @Override
    public Map<String, Object> collectStampData() {
        MetrixComponent metrixInstance = (MetrixComponent)MetrixInternals.INSTANCE.getComponent(MetrixComponent.class);
        if (metrixInstance == null) {
            // sneakyThrow never returns; the leading throw only ends the branch for the compiler.
            throw sneakyThrow(new MetrixException("Error trying to retrieve Metrix instance in stamp data provider"));
        } else {
            metrix = metrixInstance;
            LocationInfo locationInfo = metrixInstance.geoUtils().getLocationInfo();
            // Each value is null-guarded on its own. A null location gives lat, lon and address
            // all null, and a location without address info still reports its coordinates with
            // address null.
            Double latitude = locationInfo != null ? locationInfo.getLatitude() : null;
            Double longitude = locationInfo != null ? locationInfo.getLongitude() : null;
            LocationAddressInfo addressInfo = locationInfo != null ? locationInfo.getAddressInfo() : null;
            Map<String, Object> addressMap = addressInfo != null ? addressInfo.toMap() : null;
            // The three keys are always present; only their values may be null.
            return MapsKt.mapOf(new Pair[]{TuplesKt.to("lat", latitude), TuplesKt.to("lon", longitude), TuplesKt.to("address", addressMap)});
        }
    }

    @Override
    public ParcelStampType getType() {
        return type;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        type = ParcelStampType.LOCATION_INFO_STAMP;
    }
}
