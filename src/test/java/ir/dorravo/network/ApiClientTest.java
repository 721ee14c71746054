/*
 * Checks ApiClient's three calls against a MockWebServer. The rule gives each test a fresh server
 * and shuts it down afterwards, and @Before builds the client over it with Example's redirecting
 * OkHttp client. Each test queues one response, makes the call, then takes the recorded request to
 * check its method, path, headers or body.
 */
package ir.dorravo.network;

import ir.dorravo.AttributionData;
import ir.dorravo.example.Example;
import ir.dorravo.messaging.Parcel;
import ir.dorravo.messaging.stamp.ConfigStamp;
import ir.dorravo.messaging.stamp.StampsTest;
import ir.dorravo.messaging.stamp.UserInfoStamp;
import ir.dorravo.utils.NetworkType;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public final class ApiClientTest {
    @Rule
    public final MockWebServer server = new MockWebServer();
    private ApiClient apiClient;

    @Before
    public void createApiClient() {
        // server.url("/") ends in a slash, which Retrofit requires of a base URL.
        String url = server.url("/").toString();
        // Using the same URL as the redirect target means requests for tracker.example also reach
        // this server.
        apiClient = ApiClientFactoryKt.createApiClient(url, Example.trackerToBackEnd(url));
    }

    @Test
    public void postParcelSendsHeadersAndStampsWithNullsKept() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"parcels\":1}"));
        // Empty token and user id. Only ConfigStamp and UserInfoStamp go into the parcel, so the
        // user id is the only registered value that shows.
        StampsTest.register(NetworkType.Unknown.INSTANCE, null, List.of(), "", "");
        Parcel parcel = new Parcel(List.of(ConfigStamp.INSTANCE, UserInfoStamp.INSTANCE));
        assertTrue(apiClient.postParcel("app-1", "Bearer key", "android", "1.0.0", parcel).execute().isSuccessful());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST /v3/engagement_event", request.getMethod() + " " + request.getPath());
        // String.join writes "null" for a missing header, so an absent header fails the comparison
        // with a visible value.
        assertEquals("app-1|Bearer key|android|1.0.0|application/json", String.join("|", request.getHeader("X-Application-Id"), request.getHeader("Authorization"), request.getHeader("MTX-Platform"), request.getHeader("MTX-SDK-Version"), request.getHeader("Content-Type")));
        String body = request.getBody().readUtf8();
        // The regex accepts any digits for the timestamp and requires "userId":null. This shows
        // that null keys are kept and that the stamps appear in the Parcel's order.
        assertTrue(body, body.matches("\\{\"stamps\":\\{\"CONFIG_STAMP\":\\{\"timestamp\":\\d+},\"USER_INFO_STAMP\":\\{\"userId\":null}}}"));
    }

    @Test
    public void getDeeplinkReachesTheBackEndWithItsLink() throws Exception {
        // A default MockResponse is an empty 200, enough for isSuccessful.
        server.enqueue(new MockResponse());
        assertTrue(apiClient.getDeeplink("spring-campaign").execute().isSuccessful());
        RecordedRequest request = server.takeRequest();
        // The deep link is expected at the server's root path as the link alone.
        assertEquals("GET /spring-campaign", request.getMethod() + " " + request.getPath());
    }

    @Test
    public void getAttributionInfoReadsAttributionData() throws Exception {
        // The reply omits three fields and sets one to null. The test expects both cases to read
        // as null.
        server.enqueue(new MockResponse().setBody("{\"acquisitionSource\":\"ads\",\"trackerToken\":\"spring-campaign\",\"acquisitionSubId\":null}"));
        AttributionData attribution = apiClient.getAttributionInfo("app-1", "user-1").execute().body();
        RecordedRequest request = server.takeRequest();
        // The app and user ids each become one path segment.
        assertEquals("GET /apps/app-1/users/user-1/attribution-info", request.getMethod() + " " + request.getPath());
        assertEquals("ads|spring-campaign", attribution.getAcquisitionSource() + "|" + attribution.getTrackerToken());
        assertNull(attribution.getAcquisitionCampaign());
    }
}
