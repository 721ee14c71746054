/*
 * Declares the Retrofit calls the SDK makes: posting a parcel of events, requesting a tracker
 * link, and fetching a user's attribution data.
 */
package ir.dorravo.network;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import ir.dorravo.AttributionData;
import ir.dorravo.messaging.Parcel;

public interface ApiClient {
    /**
     * Sends the app ID, authorization, platform and SDK version as headers, with the parcel
     * serialized as the JSON body.
     */
    @POST("/v3/engagement_event")
    @Headers("Content-Type: application/json")
    Call<ResponseModel> postParcel(@Header("X-Application-Id") String appId, @Header("Authorization") String authorization, @Header("MTX-Platform") String mtxPlatform, @Header("MTX-SDK-Version") String sdkVersion, @Body Parcel parcel);

    /**
     * This absolute URL overrides the Retrofit base URL, and the response body is discarded as
     * Void.
     */
    @GET("https://tracker.example/{metrixTracker}")
    Call<Void> getDeeplink(@Path("metrixTracker") String campaignLink);

    @GET("/apps/{appId}/users/{userId}/attribution-info")
    Call<AttributionData> getAttributionInfo(@Path("appId") String appId, @Path("userId") String userId);
}
