package com.calvito.calvito.ApiService;

import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.BuildConfig;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients for the app's backend. The base URL is the "url_api" setting, or
 * BuildConfig.URL_API when it is not set, and is read again for every client. Clients made with a
 * token send it as a Bearer Authorization header on every request.
 */
public class APIClient {

    private static final int TIMEOUT_SECONDS = 60;

    private static final OkHttpClient BASE_CLIENT = new OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build();

    /**
     * For calls made before login, such as the login itself.
     */
    public static Retrofit getClient() {
        return build(withHeaders(BASE_CLIENT.newBuilder(), null));
    }

    public static Retrofit getClientWithApi(String token) {
        return build(withHeaders(BASE_CLIENT.newBuilder(), token));
    }

    /**
     * The calls run on the given client's dispatcher, so client.dispatcher().cancelAll() cancels
     * them. A null client gets a client of its own, whose calls nobody can cancel.
     */
    public static Retrofit getCancellAbleClientWithApi(String token, OkHttpClient client) {
        return build(withHeaders(cancellableBuilder(client), token));
    }

    /**
     * Same as above without a token, for the registration pages.
     */
    public static Retrofit getCancellAbleClientWithApi(OkHttpClient client) {
        return build(withHeaders(cancellableBuilder(client), null));
    }

    private static OkHttpClient.Builder cancellableBuilder(OkHttpClient client) {
        // newBuilder() keeps the client's dispatcher and connection pool.
        OkHttpClient.Builder builder = client != null ? client.newBuilder() : BASE_CLIENT.newBuilder();
        return builder
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    private static OkHttpClient withHeaders(OkHttpClient.Builder builder, String token) {
        return builder.addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder()
                    .header("Accept", "application/json");
            if (token != null) {
                request.header("Authorization", "Bearer " + token);
            }
            return chain.proceed(request.build());
        }).build();
    }

    private static Retrofit build(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                // Callbacks on the main thread, as Retrofit does by itself on a device.
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                // Lenient, so that the calls that expect a bare string can read one.
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build();
    }

    private static String getBaseUrl() {
        String url = AppUtil.getSetting(AppController.getAppContext(), "url_api", BuildConfig.URL_API);
        return url.endsWith("/") ? url : url + "/";
    }
}
