/*
 * Holds one AttributionData, fixed at construction and possibly null, for MetrixComponent to hand
 * out.
 */
package ir.dorravo;

public final class AttributionManager {
    private final AttributionData attributionData;

    public AttributionManager(AttributionData attributionData) {
        this.attributionData = attributionData;
    }

    public AttributionData getAttributionData() {
        return attributionData;
    }
}
