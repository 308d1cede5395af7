/*
 * Adds an appsr query parameter, built by encoding PhotonPushManager.APP_ID with AppIdEncoder, to
 * each request passing through an OkHttp chain, then forwards the rewritten request.
 */
package com.galravan.photon.push;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.galravan.photon.push.util.AppIdEncoder;

/**
 * 向url增加appId的拦截器
 * 
 *
 */
final class AppSrInterceptor implements Interceptor {

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // addQueryParameter appends rather than replaces, so a URL that already has appsr ends up
        // carrying it twice.
        HttpUrl url = request.url().newBuilder().addQueryParameter("appsr", AppIdEncoder.encode(PhotonPushManager.APP_ID))
                .build();
        request = request.newBuilder().url(url).build();
        return chain.proceed(request);
    }

}
