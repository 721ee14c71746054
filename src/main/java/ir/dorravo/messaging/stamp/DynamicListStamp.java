package ir.dorravo.messaging.stamp;

import java.util.List;
import java.util.Map;

/**
 * Collects its list of data anew on each read.
 */
public abstract class DynamicListStamp extends ParcelStamp {
    @Override
    public abstract List<Map<String, Object>> collectStampData();

    @Override
    public final List<Map<String, Object>> getStampData() {
        return collectStampData();
    }
}
