/*
 * Builds, once per process, the Retrofit instance for the handyman endpoints, with Gson conversion
 * and RxJava2 call adapters. Its OkHttp client has an interceptor that rewrites each request URL
 * through ApiManagerNew.resolveUrl just before sending. Callers reach it through getInstance and
 * create services from the public retrofit field.
 */
package com.drarovel.all_in_one.handyman.apis;

import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the handyman calls.
 */
public class ApiClientHandyMan {
    /**
     * The activities also join this with paths for calls they make through ApiManagerNew instead
     * of Retrofit.
     */
    public static final String BASE_URL = "https://api.example/multi-service-v1/public/api/";
    private static ApiClientHandyMan instance;
    public Retrofit retrofit;

    private ApiClientHandyMan() {
        // Each request's URL goes through the app's server setting when it is sent, not when it is built.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            return chain.proceed(request.newBuilder().url(ApiManagerNew.resolveUrl(request.url().toString())).build());
        }).build();
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so that two threads making the first call at once don't build two clients.
     */
    public static synchronized ApiClientHandyMan getInstance() {
        if (instance == null) {
            instance = new ApiClientHandyMan();
        }
        return instance;
    }
}
