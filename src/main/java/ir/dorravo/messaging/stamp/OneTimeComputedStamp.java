package ir.dorravo.messaging.stamp;

import java.util.Map;

/**
 * Collects its data on the first read and hands the same data back after that.
 */
public abstract class OneTimeComputedStamp extends ParcelStamp {
    private Map<String, Object> stampData;

    @Override
    public abstract Map<String, Object> collectStampData();

    @Override
    public final Map<String, Object> getStampData() {
        if (stampData == null) {
            stampData = collectStampData();
        }
        return stampData;
    }
}
