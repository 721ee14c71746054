/*
 * Builds the acquisition part of a message stamp from the attribution data held by the Metrix
 * component. Each call to collectStampData looks the component up again through MetrixInternals
 * and fails with a MetrixException when none is registered. Otherwise it copies six attribution
 * fields into a map under fixed keys, and getType reports ACQUISITION_INFO_STAMP.
 */
package ir.dorravo.messaging.stamp;

import ir.dorravo.AttributionData;
import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class AcquisitionStamp extends DynamicStamp {
    public static final AcquisitionStamp INSTANCE = new AcquisitionStamp();
    /**
     * Set to the component found by the most recent successful collectStampData call.
     */
    private static MetrixComponent metrix;
    private static final ParcelStampType type;



    private AcquisitionStamp() {
    }

    @Override
    public Map<String, Object> collectStampData() {
        MetrixComponent metrixComponent = (MetrixComponent)MetrixInternals.INSTANCE.getComponent(MetrixComponent.class);
        if (metrixComponent == null) {
            // sneakyThrow rethrows the exception unchanged without a throws clause and never
            // returns; the leading throw only tells the compiler this branch ends.
            throw sneakyThrow(new MetrixException("Error trying to retrieve Metrix instance in stamp data provider"));
        } else {
            metrix = metrixComponent;
            AttributionData attributionData = metrixComponent.attributionManager().getAttributionData();
            // Attribution values go in as returned, nulls included, so all six keys are present; a
            // missing campaign yields campaign=null rather than an absent key.
            return MapsKt.mapOf(new Pair[]{TuplesKt.to("source", attributionData.getAcquisitionSource()), TuplesKt.to("campaign", attributionData.getAcquisitionCampaign()), TuplesKt.to("adSet", attributionData.getAcquisitionAdSet()), TuplesKt.to("ad", attributionData.getAcquisitionAd()), TuplesKt.to("trackerToken", attributionData.getTrackerToken()), TuplesKt.to("subId", attributionData.getAcquisitionSubId())});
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
        type = ParcelStampType.ACQUISITION_INFO_STAMP;
    }
}
