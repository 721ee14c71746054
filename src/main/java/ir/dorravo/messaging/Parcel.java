package ir.dorravo.messaging;

import ir.dorravo.messaging.stamp.ParcelStamp;
import ir.dorravo.messaging.stamp.ParcelStampType;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What is posted to the back end: each stamp's data under its type.
 */
public final class Parcel {
    private final Map<ParcelStampType, Object> stamps = new LinkedHashMap<>();

    public Parcel(List<? extends ParcelStamp> stamps) {
        for (ParcelStamp stamp : stamps) {
            this.stamps.put(stamp.getType(), stamp.getStampData());
        }
    }

    public Map<ParcelStampType, Object> getStamps() {
        return stamps;
    }
}
