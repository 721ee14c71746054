/*
 * Checks the stamps' data by registering a fresh MetrixComponent built from a chosen network,
 * location, referrers, token and user id, then comparing the data's string form. The stamps read
 * the one process-wide MetrixInternals registry, so every test that needs data registers first,
 * and the expected strings depend on key order. The stamps are shared INSTANCE objects, so a value
 * cached by getStampData outlives the test that produced it. That is why the connection tests call
 * collectStampData directly.
 */
package ir.dorravo.messaging.stamp;

import ir.dorravo.AttributionData;
import ir.dorravo.AttributionManager;
import ir.dorravo.UserConfiguration;
import ir.dorravo.UserIdHolder;
import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;
import ir.dorravo.messaging.Parcel;
import ir.dorravo.referrer.Referrer;
import ir.dorravo.referrer.ReferrerData;
import ir.dorravo.utils.GeoUtils;
import ir.dorravo.utils.LocationAddressInfo;
import ir.dorravo.utils.LocationInfo;
import ir.dorravo.utils.NetworkInfoHelper;
import ir.dorravo.utils.NetworkType;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public final class StampsTest {
    /**
     * A cid of 1 and a lac of 2 are expected back as gsmCid and gsmLac.
     */
    private static final NetworkType MOBILE = new NetworkType.Mobile("LTE", "4G", 11, 432, 1, 2);
    private static final LocationInfo TEHRAN = new LocationInfo(35.7, 51.4, new LocationAddressInfo("IR", "Tehran", "123"));

    /**
     * Each call replaces the registered component. The attribution is always ads, spring, set-1, a
     * null ad, tk and sub. The store is "" when trackerToken is empty and "play" otherwise.
     */
    public static void register(NetworkType network, LocationInfo location, List<ReferrerData> referrers, String trackerToken, String userId) {
        AttributionData attribution = new AttributionData("ads", "spring", "set-1", null, "tk", "sub");
        MetrixInternals.INSTANCE.registerComponent(MetrixComponent.class, new MetrixComponent(new AttributionManager(attribution), new NetworkInfoHelper(network), new GeoUtils(location), new Referrer(referrers), new UserConfiguration(trackerToken, trackerToken.isEmpty() ? "" : "play"), new UserIdHolder(userId)));
    }

    @Test
    public void configStampReadsTheTimeOnEachCollection() throws InterruptedException {
        // The two reads are bounded by clock readings taken before and after. The 5 ms sleep makes
        // the second timestamp strictly later, so a cached value would fail first < second.
        long before = System.currentTimeMillis();
        long first = (Long) ConfigStamp.INSTANCE.getStampData().get("timestamp");
        Thread.sleep(5);
        long second = (Long) ConfigStamp.INSTANCE.getStampData().get("timestamp");
        assertTrue(before <= first && first < second && second <= System.currentTimeMillis());
    }

    @Test
    public void acquisitionStampPassesTheAttributionThrough() {
        register(MOBILE, TEHRAN, List.of(), "tk", "u1");
        // The null ad stays as a key, and the keys are shortened, for example acquisitionAdSet
        // becomes adSet.
        assertEquals("{source=ads, campaign=spring, adSet=set-1, ad=null, trackerToken=tk, subId=sub}", AcquisitionStamp.INSTANCE.getStampData().toString());
    }

    @Test
    public void connectionStampOfAMobileNetworkAddsSevenKeys() {
        register(MOBILE, TEHRAN, List.of(), "tk", "u1");
        // Eight entries are expected: connectionType plus seven from Mobile, including
        // dataAvailability=true.
        assertEquals("{connectionType=mobile, networkType=LTE, dataAvailability=true, networkGeneration=4G, mnc=11, mcc=432, gsmCid=1, gsmLac=2}", ConnectionInfoStamp.INSTANCE.collectStampData().toString());
    }

    @Test
    public void connectionStampOfWifiAddsTheBssidAndOfOtherKindsNothing() {
        register(new NetworkType.Wifi("aa:bb"), TEHRAN, List.of(), "tk", "u1");
        assertEquals("{connectionType=wifi, wifiRouterBSSId=aa:bb}", ConnectionInfoStamp.INSTANCE.collectStampData().toString());
        // Re-registering between the two checks only shows because collectStampData recollects
        // each time.
        register(NetworkType.Unknown.INSTANCE, TEHRAN, List.of(), "tk", "u1");
        assertEquals("{connectionType=unknown}", ConnectionInfoStamp.INSTANCE.collectStampData().toString());
    }

    @Test
    public void locationStampGivesTheCoordinatesAndAddress() {
        register(MOBILE, TEHRAN, List.of(), "tk", "u1");
        assertEquals("{lat=35.7, lon=51.4, address={country=IR, city=Tehran, postalCode=123}}", LocationInfoStamp.INSTANCE.collectStampData().toString());
    }

    @Test
    public void referrersStampGivesOneMapPerReferrerInOrder() {
        register(MOBILE, TEHRAN, List.of(new ReferrerData(true, "play", 1L, 2L, "r=1"), new ReferrerData(false, "bazaar", null, null, null)), "tk", "u1");
        // installBeginTime appears under the key ibt, and the unavailable referrer's nulls stay as
        // keys.
        assertEquals("[{available=true, store=play, ibt=1, referralTime=2, referrer=r=1}, {available=false, store=bazaar, ibt=null, referralTime=null, referrer=null}]", ReferrersListStamp.INSTANCE.getStampData().toString());
    }

    @Test
    public void systemAttributesStampGivesTrackerTokenAndStore() {
        register(MOBILE, TEHRAN, List.of(), "tk", "u1");
        // The store is play because the token is non-empty.
        assertEquals("{trackerToken=tk, store=play}", SystemAttributesStamp.INSTANCE.getStampData().toString());
    }

    @Test
    public void userInfoStampGivesTheUserId() {
        register(MOBILE, TEHRAN, List.of(), "tk", "u1");
        assertEquals("{userId=u1}", UserInfoStamp.INSTANCE.getStampData().toString());
    }

    @Test
    public void missingValuesKeepTheirKeysAsNull() {
        // A null LocationInfo gives null lat, lon and address.
        register(MOBILE, null, List.of(), "", "");
        assertEquals("{lat=null, lon=null, address=null}", LocationInfoStamp.INSTANCE.collectStampData().toString());
        register(MOBILE, new LocationInfo(1.0, 2.0, null), List.of(), "", "");
        assertEquals("{lat=1.0, lon=2.0, address=null}", LocationInfoStamp.INSTANCE.collectStampData().toString());
        // An empty referrer list gives an empty list, not null.
        assertEquals("[]", ReferrersListStamp.INSTANCE.getStampData().toString());
        // Empty token, store and user id are expected as null, not "". This holds only if these
        // stamps recollect on each getStampData, since other tests read them with different
        // values.
        assertEquals("{trackerToken=null, store=null}", SystemAttributesStamp.INSTANCE.getStampData().toString());
        assertEquals("{userId=null}", UserInfoStamp.INSTANCE.getStampData().toString());
    }

    @Test
    public void stampsOtherThanConfigThrowWithNoComponentRegistered() {
        // Clears the component as far as getComponent can tell, because the map then returns null.
        MetrixInternals.INSTANCE.registerComponent(MetrixComponent.class, null);
        assertThrows(MetrixException.class, AcquisitionStamp.INSTANCE::collectStampData);
        assertThrows(MetrixException.class, ConnectionInfoStamp.INSTANCE::collectStampData);
        assertThrows(MetrixException.class, LocationInfoStamp.INSTANCE::collectStampData);
        assertThrows(MetrixException.class, ReferrersListStamp.INSTANCE::collectStampData);
        assertThrows(MetrixException.class, SystemAttributesStamp.INSTANCE::collectStampData);
        assertThrows(MetrixException.class, UserInfoStamp.INSTANCE::collectStampData);
        // ConfigStamp still gives its one key, the timestamp, so it alone needs no component.
        assertEquals(1, ConfigStamp.INSTANCE.collectStampData().size());
    }

    @Test
    public void oneTimeStampKeepsItsFirstDataWhileADynamicOneChanges() {
        register(MOBILE, TEHRAN, List.of(), "tk", "u1");
        // Parcel calls getStampData here, reading mobile and u1.
        Parcel first = new Parcel(List.of(ConnectionInfoStamp.INSTANCE, UserInfoStamp.INSTANCE));
        register(new NetworkType.Wifi("aa:bb"), TEHRAN, List.of(), "tk", "u2");
        // After Wifi and u2 are registered, the connection entry is expected to keep its first
        // data while the user entry changes.
        Parcel second = new Parcel(List.of(ConnectionInfoStamp.INSTANCE, UserInfoStamp.INSTANCE));
        assertEquals(first.getStamps().get(ParcelStampType.CONNECTION_INFO_STAMP), second.getStamps().get(ParcelStampType.CONNECTION_INFO_STAMP));
        assertNotEquals(first.getStamps().get(ParcelStampType.USER_INFO_STAMP), second.getStamps().get(ParcelStampType.USER_INFO_STAMP));
    }
}
