/*
 * Uploads ".xlog" files from a configured directory to a trace endpoint built from the app id and
 * user id, and formats trace records as JSON. All state lives in static fields set by init, so
 * init must run before post or toJson, which read logPath, the post URL, the token and the ids.
 * post sends one asynchronous multipart request per file and deletes a file only when the server
 * answers with "ec" equal to 0.
 */
package com.galravan.photon.im;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.im.utils.NetUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

class Trace {

    private static volatile Trace instance;

    private static String token;
    private static String appId;
    private static String userId;
    private static String logPath;


    /**
     * Base path only; init appends the app id, the user id and "/log".
     */
    private static final String TRACR_HOST = "im-api.photon-im.example/api/v1/trace/";
    private static final String TRACR_TEST_HOST = "im-api.photon-im.example/api-test/v1/trace/";
    private static String TRACE_POST_URL;

    private static boolean enable;
    private static int reportInterval;

    private static final int WRITETIMEOUT = 15;
    private static final int READTIMEOUT = 5;

    /**
     * Writes static fields, so the values are shared by every caller of the singleton.
     */
    public void setConfigParam(boolean enable, int reportInterval) {
        Trace.enable = enable;
        Trace.reportInterval = reportInterval;
    }

    private static OkHttpClient client = new OkHttpClient.Builder()
            .writeTimeout(WRITETIMEOUT, TimeUnit.SECONDS)
            .readTimeout(READTIMEOUT, TimeUnit.SECONDS)
            .build();

    public void init(String token, String appId, String userId, String logPath) {
        MDLog.i("PIM_INFO", "参数信息" +appId+" "+userId+" "+logPath);
        Trace.token = token;
        Trace.appId = appId;
        Trace.userId = userId;
        Trace.logPath = logPath;

        TRACE_POST_URL = "https://"+TRACR_TEST_HOST+appId + "/" + userId+"/log";
        MDLog.i("PIM_INFO", "trace_post_url: " + TRACE_POST_URL);
    }

    private Trace() {
    }


    public static Trace getInstance() {
        if (instance == null) {
            synchronized (Trace.class) {
                if (instance == null) {
                    instance = new Trace();
                }
            }
        }
        return instance;
    }

    /**
     * Returns early when the directory is empty or listFiles gives null, for example when the path
     * is missing or not a directory.
     */
    public void post() {
        File dir = new File(logPath);
        File[] subFiles = dir.listFiles();
        if (subFiles == null || subFiles.length == 0) {
            MDLog.i("PIM_INFO", "没有文件，直接返回");
            return;
        }
        // Uploads only when NetUtil.getNetType() returns 4; any other value skips every file.
        if(NetUtil.getNetType()!=4){
            return;
        }
        // Subdirectories and files without the ".xlog" suffix are skipped; each match gets its own
        // request, and the loop does not wait for any response.
        for (final File file: subFiles) {
            if(file.isFile() && file.getName().endsWith(".xlog")){
                MDLog.i("PIM_INFO", "post文件：" + file.getName());

                // The file is read when the request is sent, so it must still exist at that point.
                final MediaType MEDIA_TYPE = MediaType.parse("application/x-www-form-urlencoded");

                //创建RequestBody
                RequestBody requestBody = RequestBody.create(MEDIA_TYPE, file);

                //创建MultipartBody.Builder
                MultipartBody multipartBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", file.getName(), requestBody)
                        .build();


                //创建请求
                Request request = new Request.Builder()
                        .header("Token", token)
                        .url(TRACE_POST_URL)
                        .post(multipartBody)
                        .build();

                /**
                 * 异步请求
                 */

                client.newCall(request).enqueue(new Callback() {
                    // Callbacks run on an OkHttp worker thread after post has already returned.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // The file is kept, so a later post retries it.
                        MDLog.i("PIM_INFO", "请求失败" + call.toString());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        //对响应结果进行处理
                        String body = response.body().string();
                        // string() consumed the body, so the response is closed at this point.
                        MDLog.i("PIM_INFO",  "response :" + body);

                        try {
                            JSONObject responseJsonObject = new JSONObject(body);
                            // Only ec 0 deletes the file. Any other code, or a missing "ec" that
                            // throws JSONException, leaves the file for a later upload.
                            if(responseJsonObject.getInt("ec") == 0){
                                file.delete();
                            }else{
                                MDLog.i("PIM_INFO",  "【文件上传失败 ec: "
                                        + responseJsonObject.getInt("ec") + "em: "
                                        + responseJsonObject.getString("em")
                                        + " 】");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
            }

        }
    }

    /**
     * Nests the annotation map as a JSON string rather than an object, so the output holds escaped
     * JSON, e.g. "annotions":"{\"ap\":\"h:1\"}".
     */
    public String toJson(String msg, String span , String ap) {
        Map<String, String> annotions = new HashMap<>();
        annotions.put("ap", ap);
        Gson gson = new Gson();
        String annotionsStr = gson.toJson(annotions);

        //放入总的对象中
        Map<String, String> traceLog = new HashMap<>();
        traceLog.put("app_id", appId);
        traceLog.put("target", userId);
        traceLog.put("trace_id", msg);
        traceLog.put("node", "connector");
        // Stores epoch milliseconds as a string, matching the other string-only values in the map.
        traceLog.put("timestamp", String.valueOf(System.currentTimeMillis()));
        traceLog.put("span", span);
        traceLog.put("annotions", annotionsStr);

        //转成json
        String jstr = gson.toJson(traceLog);
        MDLog.i("PIM_INFO", "jsonStr: " + jstr);
        return jstr;
    }
}
