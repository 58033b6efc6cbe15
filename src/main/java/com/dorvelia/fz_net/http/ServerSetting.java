package com.dorvelia.fz_net.http;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one place that reads the "shop.server" setting (a system property such as
 * http://127.0.0.1:18080). When it is set, every request goes to that scheme, host and port, keeping
 * its path and query; when it is unset, each request goes where the code names it.
 */
public final class ServerSetting implements Interceptor {

    private static OkHttpClient client;

    private ServerSetting() {
    }

    private static HttpUrl rewrite(HttpUrl url) {
        String server = System.getProperty("shop.server");
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (target == null) {
            return url;
        }
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    /** The HTTP client that every request of the app goes through. */
    public static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(new ServerSetting()).build();
        }
        return client;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(request.newBuilder().url(rewrite(request.url())).build());
    }
}
