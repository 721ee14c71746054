/*
 * Describes the device's current network connection for a message stamp. collectStampData fetches
 * the Metrix component, asks its network info helper for a NetworkType, and records that type's
 * name. Mobile and Wi-Fi types add their own extra fields, while any other type contributes only
 * the name. A missing component ends the call with a MetrixException, and getType reports
 * CONNECTION_INFO_STAMP.
 */
package ir.dorravo.messaging.stamp;

import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;
import ir.dorravo.utils.NetworkType;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class ConnectionInfoStamp extends OneTimeComputedStamp {
    public static final ConnectionInfoStamp INSTANCE = new ConnectionInfoStamp();
    /**
     * Set to the component found by the most recent successful collectStampData call.
     */
    private static MetrixComponent metrix;
    private static final ParcelStampType type;



    private ConnectionInfoStamp() {
    }

    @Override
    public Map<String, Object> collectStampData() {
        MetrixComponent metrixComponent = (MetrixComponent)MetrixInternals.INSTANCE.getComponent(MetrixComponent.class);
        if (metrixComponent == null) {
            // sneakyThrow never returns; the leading throw only tells the compiler this branch
            // ends.
            throw sneakyThrow(new MetrixException("Error trying to retrieve Metrix instance in stamp data provider"));
        } else {
            metrix = metrixComponent;
            NetworkType networkType = metrixComponent.networkInfoHelper().getNetworkType();
            // A mutable map is needed because the branches below add keys after the connection
            // type is recorded.
            Map connectionInfoMap = MapsKt.mutableMapOf(new Pair[]{TuplesKt.to("connectionType", networkType.getName())});
            if (networkType instanceof NetworkType.Mobile) {
                NetworkType.Mobile mobile = (NetworkType.Mobile)networkType;
                connectionInfoMap.put("networkType", mobile.getDataNetwork());
                // This is a constant true that is set only for Mobile, so Wi-Fi and other types
                // leave the key absent rather than false.
                connectionInfoMap.put("dataAvailability", true);
                connectionInfoMap.put("networkGeneration", mobile.getGeneration());
                connectionInfoMap.put("mnc", mobile.getMnc());
                connectionInfoMap.put("mcc", mobile.getMcc());
                connectionInfoMap.put("gsmCid", mobile.getCid());
                connectionInfoMap.put("gsmLac", mobile.getLac());
            } else if (networkType instanceof NetworkType.Wifi) {
                // Wi-Fi adds just the router BSSID, so a Wi-Fi map has two keys against eight for
                // mobile.
                connectionInfoMap.put("wifiRouterBSSId", ((NetworkType.Wifi)networkType).getBssid());
            }

            return connectionInfoMap;
        }
    }

    public ParcelStampType getType() {
        return type;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        type = ParcelStampType.CONNECTION_INFO_STAMP;
    }
}
