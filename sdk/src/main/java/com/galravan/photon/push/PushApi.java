package com.galravan.photon.push;

import com.galravan.photon.im.util.HttpClientFactory;
import com.galravan.photon.push.util.SslUtils;

import java.io.File;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The push SDK's HTTP calls, through one client that swaps each host for the referee's choice
 * (RefereeInterceptor) and names the app (AppSrInterceptor).
 */
final class PushApi {
    /** Where an offline logout / unalias is saved for a later replay; set at the start. */
    static String logoutFilePath;
    static String unaliasFilePath;

    private static volatile OkHttpClient client;

    private static OkHttpClient getClient() {
        if (client == null) {
            synchronized (PushApi.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .sslSocketFactory(SslUtils.createSslSocketFactory(null), systemTrustManager())
                            .addInterceptor(new RefereeInterceptor())
                            .addInterceptor(new AppSrInterceptor())
                            .addInterceptor(HttpClientFactory.serverSetting())
                            .build();
                }
            }
        }
        return client;
    }

    /** The system trust that SslUtils falls back to without certificates of its own. */
    private static X509TrustManager systemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            return SslUtils.findX509TrustManager(factory.getTrustManagers());
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            throw new AssertionError(e);
        }
    }

    /** Posts the arguments to the push API's action, e.g. "alias"; returns the reply's body. */
    static String request(String action, HashMap<String, String> args) throws IOException {
        return post("https://push-api.example/push/" + action, args);
    }

    static String post(String url, HashMap<String, String> args) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> arg : args.entrySet()) {
            form.add(arg.getKey(), arg.getValue());
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        return getClient().newCall(request).execute().body().string();
    }

    /** The referee's config, or null when it does not answer with success. */
    static String requestReferee() throws IOException {
        Request request = new Request.Builder().url("https://referee.talvetra.com/push/config").get().build();
        Response response = getClient().newCall(request).execute();
        String body = response.body().string();
        return response.isSuccessful() ? body : null;
    }

    /** Uploads each file under its name; true when every upload is taken (ec 0). */
    static boolean uploadFiles(String token, String appId, HashMap<String, String> nameToPath)
            throws IOException, JSONException {
        for (Map.Entry<String, String> file : nameToPath.entrySet()) {
            HttpUrl url = HttpUrl.parse("https://push-api-log.example/push/log/upload").newBuilder()
                    .addQueryParameter("token", token).addQueryParameter("app_id", appId)
                    .addQueryParameter("name", file.getKey()).build();
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), new File(file.getValue()));
            String reply = getClient().newCall(new Request.Builder().url(url).post(body).build()).execute().body().string();
            if (new JSONObject(reply).optInt("ec", -1) != 0) {
                return false;
            }
        }
        return true;
    }
}
