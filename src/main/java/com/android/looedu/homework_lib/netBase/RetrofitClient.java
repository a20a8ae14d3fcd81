/*
 * Builds Retrofit service proxies and keeps one Retrofit per base URL string in a static map. The
 * map is guarded by the class lock, so create and clear never interleave. Each client parses JSON
 * with Gson and returns RxJava Observables.
 */
package com.android.looedu.homework_lib.netBase;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit APIs of the services, one client per server address.
 */
public class RetrofitClient {

    private static final Map<String, Retrofit> sRetrofits = new HashMap<>();

    public static synchronized <T> T create(String baseUrl, Class<T> api) {
        // The cache key is the URL exactly as passed, so "x" and "x/" get separate clients even
        // though both are built with the slash.
        Retrofit retrofit = sRetrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            sRetrofits.put(baseUrl, retrofit);
        }
        return retrofit.create(api);
    }

    /** Drops the clients; the next call makes new ones. */
    public static synchronized void clear() {
        sRetrofits.clear();
    }
}
