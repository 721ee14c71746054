/*
 * Reports the tracker token and store name from the user configuration for a message stamp.
 * collectStampData fetches the Metrix component and fails with a MetrixException when it is
 * absent. Otherwise it returns both values under fixed keys, and getType reports
 * SYSTEM_ATTRIBUTES_STAMP.
 */
package ir.dorravo.messaging.stamp;

import ir.dorravo.UserConfiguration;
import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class SystemAttributesStamp extends DynamicStamp {
    public static final SystemAttributesStamp INSTANCE = new SystemAttributesStamp();
    private static final ParcelStampType type;
    /**
     * Set to the component found by the most recent successful collectStampData call.
     */
    private static MetrixComponent metrix;



    private SystemAttributesStamp() {
        super();
    }

    @Override
    public Map<String, Object> collectStampData() {
        MetrixComponent metrixInstance = (MetrixComponent)MetrixInternals.INSTANCE.getComponent(MetrixComponent.class);
        if (metrixInstance == null) {
            throw sneakyThrow(new MetrixException("Error trying to retrieve Metrix instance in stamp data provider"));
        } else {
            metrix = metrixInstance;
            UserConfiguration userConfiguration = metrixInstance.userConfiguration();
            // Empty strings become null, so unset values are sent as null. A store name of length
            // 0 gives store=null, while a store name of "x" is kept as is; the tracker token is
            // treated the same way.
            return MapsKt.mapOf(new Pair[]{TuplesKt.to("trackerToken", userConfiguration.getTrackerToken().length() > 0 ? userConfiguration.getTrackerToken() : null), TuplesKt.to("store", userConfiguration.getStoreName().length() > 0 ? userConfiguration.getStoreName() : null)});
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
        type = ParcelStampType.SYSTEM_ATTRIBUTES_STAMP;
    }
}
