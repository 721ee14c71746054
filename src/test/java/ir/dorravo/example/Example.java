/*
 * Runs the client end to end against a back end whose base URL is args[0]. It calls the deep link,
 * fetches attribution for a fixed app and user, and builds a MetrixComponent from that attribution
 * and hard-coded device data. It then registers the component, builds a parcel from seven stamps,
 * posts it, and prints each result. The component has to be registered before the Parcel is built,
 * because the Parcel constructor reads every stamp's data at once. ApiClientTest reuses
 * trackerToBackEnd for its own client.
 */
package ir.dorravo.example;

import ir.dorravo.AttributionData;
import ir.dorravo.AttributionManager;
import ir.dorravo.UserConfiguration;
import ir.dorravo.UserIdHolder;
import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.MetrixInternals;
import ir.dorravo.messaging.Parcel;
import ir.dorravo.messaging.stamp.AcquisitionStamp;
import ir.dorravo.messaging.stamp.ConfigStamp;
import ir.dorravo.messaging.stamp.ConnectionInfoStamp;
import ir.dorravo.messaging.stamp.LocationInfoStamp;
import ir.dorravo.messaging.stamp.ReferrersListStamp;
import ir.dorravo.messaging.stamp.SystemAttributesStamp;
import ir.dorravo.messaging.stamp.UserInfoStamp;
import ir.dorravo.network.ApiClient;
import ir.dorravo.network.ApiClientFactoryKt;
import ir.dorravo.referrer.Referrer;
import ir.dorravo.referrer.ReferrerData;
import ir.dorravo.utils.GeoUtils;
import ir.dorravo.utils.LocationAddressInfo;
import ir.dorravo.utils.LocationInfo;
import ir.dorravo.utils.NetworkInfoHelper;
import ir.dorravo.utils.NetworkType;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.IOException;
import java.util.List;

/**
 * The caller's part, against the back end at the URL given.
 */
public final class Example {
    public static void main(String[] args) throws IOException {
        // args[0] is both Retrofit's base URL and the redirect target, so both send requests to
        // the same server.
        ApiClient apiClient = ApiClientFactoryKt.createApiClient(args[0], trackerToBackEnd(args[0]));
        System.out.println("tracker link: " + apiClient.getDeeplink("spring-campaign").execute().code());
        // The Gson converter turns the reply body into AttributionData. Its tracker token also
        // feeds UserConfiguration below.
        AttributionData attribution = apiClient.getAttributionInfo("example-app", "user-1").execute().body();
        System.out.println("attribution tracker token: " + attribution.getTrackerToken());

        // Mobile's arguments are, in order, data network, generation, mnc, mcc, cid and lac. The
        // second referrer is marked unavailable and carries nulls.
        MetrixComponent component = new MetrixComponent(new AttributionManager(attribution),
                new NetworkInfoHelper(new NetworkType.Mobile("LTE", "4G", 11, 432, 10203, 405)),
                new GeoUtils(new LocationInfo(35.7, 51.4, new LocationAddressInfo("IR", "Tehran", "1234567890"))),
                new Referrer(List.of(new ReferrerData(true, "google_play", 1700000000000L, 1700000001000L, "utm_source=spring"), new ReferrerData(false, "cafe_bazaar", null, null, null))),
                new UserConfiguration(attribution.getTrackerToken(), "google_play"), new UserIdHolder("user-1"));
        // Replaces any component registered earlier. It must come before the Parcel below is
        // built.
        MetrixInternals.INSTANCE.registerComponent(MetrixComponent.class, component);
        // The Parcel keeps one LinkedHashMap entry per stamp type in this list order, so the
        // posted JSON lists the stamps in this order.
        Parcel parcel = new Parcel(List.of(ConfigStamp.INSTANCE, AcquisitionStamp.INSTANCE, ConnectionInfoStamp.INSTANCE, LocationInfoStamp.INSTANCE, ReferrersListStamp.INSTANCE, SystemAttributesStamp.INSTANCE, UserInfoStamp.INSTANCE));
        System.out.println("parcel: " + parcel.getStamps());
        // ApiClientTest expects these four strings in the X-Application-Id, Authorization,
        // MTX-Platform and MTX-SDK-Version headers.
        System.out.println("post parcel: " + apiClient.postParcel("example-app", "Bearer example-key", "android", "1.0.0", parcel).execute().code());
    }

    /**
     * Sends the requests for the tracker's host to the back end at backEndUrl instead.
     */
    public static OkHttpClient trackerToBackEnd(String backEndUrl) {
        // HttpUrl.get throws IllegalArgumentException for a string that is not an http or https
        // URL, so a bad argument fails here before any request is sent.
        HttpUrl backEnd = HttpUrl.get(backEndUrl);
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            // Only the exact host tracker.example is rewritten; requests to any other host pass
            // through unchanged.
            if (request.url().host().equals("tracker.example")) {
                request = request.newBuilder().url(request.url().newBuilder().scheme(backEnd.scheme()).host(backEnd.host()).port(backEnd.port()).build()).build();
            }
            // The possibly rewritten request is what OkHttp goes on to send.
            return chain.proceed(request);
        }).build();
    }
}
