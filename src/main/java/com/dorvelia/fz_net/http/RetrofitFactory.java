package com.dorvelia.fz_net.http;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services on the base URL that the app sets at start, with Gson and RxJava 1.
 */
public class RetrofitFactory {

    private static String baseUrl;
    private static Retrofit retrofit;

    public static synchronized void init(String url) {
        baseUrl = url;
        retrofit = null;
    }

    public static synchronized <T> T createRetrofit(Class<T> service) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(ShopServer.client())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}
