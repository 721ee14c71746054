package ir.dorravo.messaging.stamp;

import java.util.Map;

/**
 * Collects its data anew on each read.
 */
public abstract class DynamicStamp extends ParcelStamp {
    @Override
    public abstract Map<String, Object> collectStampData();

    @Override
    public final Map<String, Object> getStampData() {
        return collectStampData();
    }
}
