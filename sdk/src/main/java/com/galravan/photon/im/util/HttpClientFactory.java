package com.galravan.photon.im.util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the one OkHttpClient that every IM HTTP call uses.
 * <p>
 * When the Java system property {@value #SERVER_PROPERTY} is set to a base URL
 * ("http://127.0.0.1:8080"), every request goes to that scheme, host and port instead, path and
 * query kept, and the host it was meant for travels in the {@value #HOST_HEADER} header. Unset,
 * the code's own URLs stand.
 */
public final class HttpClientFactory {
    public static final String SERVER_PROPERTY = "photon.server";
    public static final String HOST_HEADER = "X-Photon-Host";

    private static volatile OkHttpClient client;

    private HttpClientFactory() {}

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (HttpClientFactory.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .addInterceptor(serverSetting())
                            .build();
                }
            }
        }
        return client;
    }

    /**
     * The interceptor that points requests at the {@value #SERVER_PROPERTY} setting; a client
     * adds it after the interceptors that choose the host.
     */
    public static Interceptor serverSetting() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String server = System.getProperty(SERVER_PROPERTY);
                HttpUrl base = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
                if (base == null) {
                    return chain.proceed(request);
                }
                HttpUrl url = request.url().newBuilder()
                        .scheme(base.scheme())
                        .host(base.host())
                        .port(base.port())
                        .build();
                return chain.proceed(request.newBuilder()
                        .url(url)
                        .header(HOST_HEADER, request.url().host())
                        .build());
            }
        };
    }
}
