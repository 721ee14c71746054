/*
 * Supplies a config stamp whose only data is the moment it was collected, as a millisecond
 * timestamp from nowMillis.
 */
package ir.dorravo.messaging.stamp;

import ir.dorravo.internal.utils.common.TimeKt;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class ConfigStamp extends DynamicStamp {
    public static final ConfigStamp INSTANCE = new ConfigStamp();
    private static final ParcelStampType type;

    private ConfigStamp() {
        super();
    }

    @Override
    public Map<String, Object> collectStampData() {
        // A fresh value is read on every call, so two collections made one second apart differ by
        // about 1000.
        return MapsKt.mapOf(TuplesKt.to("timestamp", TimeKt.nowMillis()));
    }

    @Override
    public ParcelStampType getType() {
        return type;
    }

    static {
        type = ParcelStampType.CONFIG_STAMP;
    }
}
