/*
 * Builds one Retrofit instance on demand and reuses it to create service proxies until init gives
 * a new base URL. Requests go through the HTTP client from ServerSetting, Gson decodes bodies, and
 * RxJava 1 wraps calls. Any decoded body that is a BaseHttpResult is checked here, so a failure
 * envelope becomes an ApiException before the subscriber sees it.
 */
package com.dorvelia.fz_net.http;

import com.dorvelia.fz_net.entity.BaseHttpResult;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services on the base URL that the app sets at start, with Gson and RxJava 1.
 * A failure envelope reaches the subscriber as an ApiException, whether the service declares the
 * whole envelope or its data.
 */
public class RetrofitFactory {

    private static String baseUrl;
    private static Retrofit retrofit;

    /**
     * Clearing the cached instance makes the next createRetrofit rebuild it on the new URL.
     * Services created earlier keep the old URL.
     */
    public static synchronized void init(String url) {
        baseUrl = url;
        retrofit = null;
    }

    /**
     * init must run first, because the builder needs a non-null base URL. Both methods are
     * synchronized, so a rebuild never races with init.
     */
    public static synchronized <T> T createRetrofit(Class<T> service) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(ServerSetting.client())
                    .addConverterFactory(new EnvelopeCheck(GsonConverterFactory.create()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }

    /**
     * Wraps Gson's factory so that decoding and the envelope check happen in one step inside the
     * call.
     */
    private static class EnvelopeCheck extends Converter.Factory {
        private final Converter.Factory gson;

        EnvelopeCheck(Converter.Factory gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            final Converter<ResponseBody, ?> delegate = gson.responseBodyConverter(type, annotations, retrofit);
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody body) throws java.io.IOException {
                    Object value = delegate.convert(body);
                    // If the declared type is the envelope, HttpResultFunc.check throws
                    // ApiException for any code other than 1, and Retrofit reports that as the
                    // call's error. Values of any other type pass through unchanged.
                    return value instanceof BaseHttpResult ? HttpResultFunc.check((BaseHttpResult<?>) value) : value;
                }
            };
        }

        /**
         * Without this override, the factory's default returns null for request bodies. Delegating
         * keeps request bodies Gson-encoded.
         */
        @Override
        public Converter<?, okhttp3.RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            return gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }
    }
}
