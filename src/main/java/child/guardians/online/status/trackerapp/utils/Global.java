package child.guardians.online.status.trackerapp.utils;

import a8.a_2;

import android.content.Context;

import c8.p_2;
import c8.t_2;

import child.guardians.online.status.trackerapp.Api.RestApi;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import o5.h_2;

import q7.s_2;
import q7.w_2;

import r7.c_2;

public class Global {

    public static w_2 getUnsafeOkHttpClient() {
        try {
            w_2.b_2 builder = new w_2.b_2();
            final a_2 logging = new a_2();
            logging.c = 4;

            builder.d.add(logging);
            TimeUnit unit = TimeUnit.SECONDS;
            builder.u = c_2.d(10L, unit);
            builder.w = c_2.d(10L, unit);
            builder.v = c_2.d(30L, unit);
            w_2 okHttpClient = new w_2(builder);
            return okHttpClient;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static RestApi initRetrofit(Context context) {

        new a_2().c = 4;
        w_2 unsafeOkHttpClient = getUnsafeOkHttpClient();
        p_2 platform = p_2.a;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();

        // Parse and check the base URL
        s_2 baseUrl = null;
        try {
            s_2.a_2 urlBuilder = new s_2.a_2();
            urlBuilder.b(null, "https://backend.example/api/whatsapp/");
            baseUrl = urlBuilder.a();
        } catch (IllegalArgumentException e) {}
        if (baseUrl == null) {
            throw new IllegalArgumentException("Illegal URL: https://backend.example/api/whatsapp/");
        }
        List<String> pathSegments = baseUrl.f;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }

        h_2 gson = new h_2();
        converterFactories.add(new d8.a_2(gson));
        if (unsafeOkHttpClient == null) {
            throw new NullPointerException("client == null");
        }
        Executor executor = platform.b();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        adapterFactories.add(platform.a(executor));
        ArrayList converters = new ArrayList<>(converterFactories.size() + 1);
        converters.add(new c8.a_2());
        converters.addAll(converterFactories);
        t_2 retrofit = new t_2(unsafeOkHttpClient, baseUrl, Collections.unmodifiableList(converters),
                Collections.unmodifiableList(adapterFactories), executor);

        // Create the service proxy for the API interface
        if (!RestApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (RestApi.class.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        return (RestApi) Proxy.newProxyInstance(RestApi.class.getClassLoader(), new Class[]{RestApi.class},
                new c8.s_2(retrofit));
    }
}
