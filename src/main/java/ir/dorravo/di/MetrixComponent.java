/*
 * Bundles the six objects that the stamp tests read: attribution, network, location, referrers,
 * user configuration and user id. A caller builds one and registers it with MetrixInternals under
 * MetrixComponent.class. StampsTest registers a new one for each case, and expects stamps other
 * than ConfigStamp to throw MetrixException when null is registered instead. Nothing is checked or
 * replaced, so each accessor returns exactly what the constructor received.
 */
package ir.dorravo.di;

import ir.dorravo.AttributionManager;
import ir.dorravo.UserConfiguration;
import ir.dorravo.UserIdHolder;
import ir.dorravo.referrer.Referrer;
import ir.dorravo.utils.GeoUtils;
import ir.dorravo.utils.NetworkInfoHelper;

public final class MetrixComponent {
    private final AttributionManager attributionManager;
    private final NetworkInfoHelper networkInfoHelper;
    private final GeoUtils geoUtils;
    private final Referrer referrer;
    private final UserConfiguration userConfiguration;
    private final UserIdHolder userIdHolder;

    /**
     * The six parameter types all differ, so swapping two non-null arguments fails to compile
     * rather than mixing up data.
     */
    public MetrixComponent(AttributionManager attributionManager, NetworkInfoHelper networkInfoHelper, GeoUtils geoUtils, Referrer referrer, UserConfiguration userConfiguration, UserIdHolder userIdHolder) {
        this.attributionManager = attributionManager;
        this.networkInfoHelper = networkInfoHelper;
        this.geoUtils = geoUtils;
        this.referrer = referrer;
        this.userConfiguration = userConfiguration;
        this.userIdHolder = userIdHolder;
    }

    public AttributionManager attributionManager() {
        return attributionManager;
    }

    public NetworkInfoHelper networkInfoHelper() {
        return networkInfoHelper;
    }

    public GeoUtils geoUtils() {
        return geoUtils;
    }

    public Referrer referrer() {
        return referrer;
    }

    public UserConfiguration userConfiguration() {
        return userConfiguration;
    }

    public UserIdHolder userIdHolder() {
        return userIdHolder;
    }
}
