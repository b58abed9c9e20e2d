/*
 * Builds the Retrofit service for RestApi. getUnsafeOkHttpClient makes an OkHttp client that logs
 * full bodies, with 10 second connect and write timeouts and a 30 second read timeout.
 * initRetrofit combines that client with a base URL, a Gson converter and a main-thread callback
 * executor. Before building, initRetrofit checks the base URL and the API type, and throws
 * IllegalArgumentException when either breaks Retrofit's rules. Each call builds a new client and
 * a new service proxy.
 */
package child.guardians.online.status.trackerapp.utils;

import okhttp3.logging.HttpLoggingInterceptor;

import android.content.Context;

import android.os.Handler;
import android.os.Looper;

import child.guardians.online.status.trackerapp.Api.RestApi;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Global {

    public static OkHttpClient getUnsafeOkHttpClient() {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // BODY level logs the headers and full bodies of every request and response.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            builder.interceptors().add(logging);
            TimeUnit unit = TimeUnit.SECONDS;
            builder.connectTimeout(10L, unit);
            builder.writeTimeout(10L, unit);
            builder.readTimeout(30L, unit);
            OkHttpClient okHttpClient = builder.build();
            return okHttpClient;
        } catch (Exception e) {
            // Any exception while building is rethrown unchecked, so callers need no
            // checked-exception handling.
            throw new RuntimeException(e);
        }
    }

    public static RestApi initRetrofit(Context context) {

        OkHttpClient unsafeOkHttpClient = getUnsafeOkHttpClient();
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();

        // Parse and check the base URL
        HttpUrl baseUrl = null;
        // The base URL can be overridden through this system property; otherwise the built-in
        // default is used.
        String url = System.getProperty("trackerapp.backend.url", "https://backend.example/api/whatsapp/");
        try {
            // HttpUrl.get throws IllegalArgumentException on malformed input. It is caught so the
            // null check below reports the bad text.
            baseUrl = HttpUrl.get(url);
        } catch (IllegalArgumentException e) {}
        if (baseUrl == null) {
            throw new IllegalArgumentException("Illegal URL: " + url);
        }
        List<String> pathSegments = baseUrl.pathSegments();
        // The last path segment is empty only when the URL ends in a slash. For example, "/api/"
        // gives the segments [api, ""] while "/api" gives [api]. Relative endpoint paths resolve
        // against this base, so without the slash its last segment would be replaced.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }

        Gson gson = new Gson();
        converterFactories.add(GsonConverterFactory.create(gson));
        if (unsafeOkHttpClient == null) {
            throw new NullPointerException("client == null");
        }
        // Callbacks run on the main thread, as Retrofit's Android platform does on a phone.
        Executor executor = new Handler(Looper.getMainLooper())::post;
        // callAdapterFactories is empty, so no adapter is added and only Retrofit's built-in call
        // adapters apply.
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        ArrayList converters = new ArrayList<>(converterFactories.size() + 1);
        converters.addAll(converterFactories);
        Retrofit.Builder builder = new Retrofit.Builder().client(unsafeOkHttpClient).baseUrl(baseUrl).callbackExecutor(executor);
        converters.forEach(factory -> builder.addConverterFactory((Converter.Factory) factory));
        adapterFactories.forEach(factory -> builder.addCallAdapterFactory((CallAdapter.Factory) factory));
        Retrofit retrofit = builder.build();

        // Create the service proxy for the API interface
        if (!RestApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (RestApi.class.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        return retrofit.create(RestApi.class);
    }
}
