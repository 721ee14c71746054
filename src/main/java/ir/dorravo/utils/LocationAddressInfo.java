/*
 * Country, city and postal code, which toMap turns into the nested address map StampsTest expects.
 */
package ir.dorravo.utils;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class LocationAddressInfo {
    private final String country;
    private final String city;
    private final String postalCode;

    public LocationAddressInfo(String country, String city, String postalCode) {
        this.country = country;
        this.city = city;
        this.postalCode = postalCode;
    }

    public Map<String, Object> toMap() {
        // Kotlin's mapOf keeps insertion order, so the keys come out as country, city, postalCode,
        // which StampsTest's string comparisons depend on. Null values stay as entries.
        return MapsKt.mapOf(new Pair[]{TuplesKt.to("country", country), TuplesKt.to("city", city), TuplesKt.to("postalCode", postalCode)});
    }
}
