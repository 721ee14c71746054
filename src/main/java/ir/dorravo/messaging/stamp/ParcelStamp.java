package ir.dorravo.messaging.stamp;

/**
 * One kind of data for a parcel. The parcel reads getStampData(); subclasses decide when
 * collectStampData() runs.
 */
public abstract class ParcelStamp {
    public abstract ParcelStampType getType();

    public abstract Object collectStampData();

    public abstract Object getStampData();
}
