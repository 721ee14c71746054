/*
 * Turns each referrer record the Metrix component returns into a list of maps for a message stamp,
 * one map per record in iteration order. collectStampData fetches the component and fails with a
 * MetrixException if it is absent. Otherwise it converts each ReferrerData into five fixed keys:
 * available, store, ibt, referralTime and referrer. getType reports REFERRERS_LIST_STAMP.
 */
package ir.dorravo.messaging.stamp;

import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;
import ir.dorravo.referrer.ReferrerData;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ReferrersListStamp extends DynamicListStamp {
    public static final ReferrersListStamp INSTANCE = new ReferrersListStamp();
    /**
     * Set to the component found by the most recent successful collectStampData call.
     */
    private static MetrixComponent metrix;
    private static final ParcelStampType type;


    private ReferrersListStamp() {
    }

    @Override
    public List<Map<String, Object>> collectStampData() {
        MetrixComponent metrixComponent = (MetrixComponent)MetrixInternals.INSTANCE.getComponent(MetrixComponent.class);
        if (metrixComponent == null) {
            throw sneakyThrow(new MetrixException("Error trying to retrieve Metrix instance in stamp data provider"));
        } else {
            metrix = metrixComponent;
            Iterable referrersList = metrixComponent.referrer().getAllReferrerData();
            // The list is presized to the source's size when the source is a Collection, and to 10
            // otherwise; this affects only capacity, not contents.
            Collection referrerMaps = new ArrayList(CollectionsKt.collectionSizeOrDefault(referrersList, 10));

            ReferrerData referrerData;
            // The loop body reads the next record and the update clause then adds its map, so each
            // record is assigned before it is converted. Three records give a three-element list,
            // and an empty source gives an empty list.
            for(Iterator iterator = referrersList.iterator(); iterator.hasNext(); referrerMaps.add(MapsKt.mapOf(new Pair[]{TuplesKt.to("available", referrerData.getAvailability()), TuplesKt.to("store", referrerData.getStore()), TuplesKt.to("ibt", referrerData.getInstallBeginTime()), TuplesKt.to("referralTime", referrerData.getReferralTime()), TuplesKt.to("referrer", referrerData.getReferrer())}))) {
                referrerData = (ReferrerData)iterator.next();
            }

            return (List)referrerMaps;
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
        type = ParcelStampType.REFERRERS_LIST_STAMP;
    }
}
