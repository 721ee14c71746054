/*
 * Builds the Retrofit implementation of ApiClient over a caller's OkHttp client, converting bodies
 * with Gson.
 */
package ir.dorravo.network;

import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClientFactoryKt {
    /**
     * Nulls are serialized, so each stamp's keys are all sent.
     */
    public static final ApiClient createApiClient(String baseUrl, OkHttpClient httpClient) {
        // Retrofit rejects a base URL whose path does not end in a slash. A bare host URL passes,
        // because its path is "/".
        return new Retrofit.Builder().baseUrl(baseUrl).client(httpClient).addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create())).build().create(ApiClient.class);
    }
}
