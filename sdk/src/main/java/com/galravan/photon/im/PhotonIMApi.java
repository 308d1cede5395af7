/*
 * Makes HTTP calls through the shared OkHttp client from HttpClientFactory: a blocking signed POST
 * for history messages, a blocking GET for server config, async multipart uploads of log files,
 * and a blocking chunked file upload and ranged download. Signed requests carry appId, userId, a
 * millisecond timestamp and sign = MD5(appId + token + timestamp), with user id and token read
 * from PhotonConfig at call time, so PhotonConfig.init must run first. The history URLs are fixed
 * in a static initializer from PhotonConfig.getEnvironment(), so the environment must be set
 * before this class is first used. Most methods treat a JSON "ec" of 0 as success and report
 * failure as null, false, -1 or a log line rather than an exception.
 */
package com.galravan.photon.im;

import android.text.TextUtils;

import com.galravan.photon.im.util.AppContext;
import com.galravan.photon.im.util.HttpClientFactory;
import com.galravan.photon.im.util.LogFileUtils;
import com.galravan.photon.im.util.Md5Util;
import com.galravan.photon.im.util.NetworkMonitor;
import com.galravan.photon.im.util.PhotonLogger;
import com.galravan.photon.im.jsondata.JsonLoadResourcesMessage;
import com.galravan.photon.im.statistic.IMRealTimeReport;
import com.google.gson.Gson;
import com.mm.mmfile.MMFileHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * api走http协议：历史消息同步、日志上报、文件上传与下载
 */
public final class PhotonIMApi {
    /**
     * Used for every sessionType except 2, which goes to groupHistoryUrl.
     */
    private static String userHistoryUrl; // 历史消息同步接口
    private static String groupHistoryUrl; // 群历史消息同步接口
    static {
        // Runs once, at class initialization; only environments 0 and 1 assign the URLs, and a
        // later setEnvironment call does not change them.
        switch (PhotonConfig.getEnvironment()) {
            case 0:
                PhotonLogger.debug("PIM", "国内环境Api");
                userHistoryUrl = "https://im-api.example/api/v1/user/getHisMsgList";
                groupHistoryUrl = "https://im-api.example/api/v1/group/getHisMsgList";
                break;
            case 1:
                PhotonLogger.debug("PIM", "海外环境Api");
                userHistoryUrl = "https://im-api-intl.example/api/v1/user/getHisMsgList";
                groupHistoryUrl = "https://im-api-intl.example/api/v1/group/getHisMsgList";
                break;
        }
    }


    /**
     * 获取某个历史时间段内的一部分消息
     * @param sessionType 消息会话类型
     * @param toId        会话对方id
     * @param pageSize    本次获取量，默认50
     * @param startTimeStamp 起始时间戳
     * @param endTimeStamp 结束时间戳
     * @return            http 返回的json数据，失败返回null
     */
    public static String syncHistoryMessages(int sessionType,String toId,int pageSize
            ,long startTimeStamp,long endTimeStamp) {
        // A null or empty peer id returns null before any network work.
        if (TextUtils.isEmpty(toId)) {
            return null;
        }
        String appId = AppContext.getAppId();
        String userId = PhotonConfig.getUserId();
        String token = PhotonConfig.getToken();
        PhotonLogger.debug("PIM","PhotonIMApi.syncHistoryMessagesFromServer:" + appId + " userId:" + userId);
        // pageSize of zero or below falls back to 50: pageSize -1 sends size 50, pageSize 20 sends
        // 20.
        int size = 50;
        if (pageSize > 0) {
            size = pageSize;
        }
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("appId", appId);
        dataMap.put("fr", userId);
        dataMap.put("to", toId);
        dataMap.put("nextKey", "");
        dataMap.put("startTimeStamp", startTimeStamp);
        dataMap.put("endTimeStamp", endTimeStamp);
        dataMap.put("size", size);

        Gson gson = new Gson();
        String json = gson.toJson(dataMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        long curTime = System.currentTimeMillis();
        // The same curTime goes into both the sign and the timestamp header, so the two values
        // always match.
        String sign = Md5Util.md5(appId + token + curTime);
        String targetUrl = PhotonIMApi.userHistoryUrl;
        // 群会话
        if (sessionType == 2) {
            targetUrl = PhotonIMApi.groupHistoryUrl;
        }
        Request request = new Request.Builder()
                .url(targetUrl)
                .header("Content-Type", "application/json")
                .header("appId", appId)
                .header("sign", sign)
                .header("timestamp", String.valueOf(curTime))
                .header("userId", userId)
                .post(body)
                .build();
        Response response = null;
        try {
            // execute blocks the calling thread until the response arrives, so on Android this
            // must not run on the main thread.
            response = HttpClientFactory.getClient().newCall(request).execute();
            if (response != null) {
                if (response.isSuccessful()) {
                    // A response body can be read only once, so the same string is both parsed for
                    // ec and returned to the caller.
                    String responseBody = response.body().string();
                    JSONObject jsonResponse = new JSONObject(responseBody);
                    // optInt yields 0 when "ec" is absent, so a successful JSON reply without ec
                    // is also returned.
                    int ec = jsonResponse.optInt("ec");
                    if (ec == 0) {
                        return responseBody;
                    }
                }
            }
        } catch (Exception e) {
            // Network and JSON errors are only printed; control falls through to the null return.
            e.printStackTrace();
        } finally {
            // Runs on every path, including the early return of the body, so the connection is
            // released.
            if (response != null) {
                response.body().close();
            }
        }
        return null;
    }
    /**
     * SDK 异常日志采集 并且上传
     * @param url   上传日志的URL
     * @param path  日志文件的路径
     * @param filter  文件过滤器
     * @param token  跟随上传链接 需要的token id
     * @return true ：已发起上传 false：未上传
     */
    public static boolean uploadTraceLog(String url, String path, String filter, String token) {
        PhotonLogger.debug("PIM", "PhotonIMApi.upLoadTraceLog url:" + url);
        // Flushes buffered trace output first so the files listed below hold everything logged so
        // far.
        MMFileHelper.flush("PIM_TRACE");

        // 仅 WiFi 或 4G 环境上报
        if (NetworkMonitor.getNetworkType() != NetworkMonitor.NETWORK_WIFI && NetworkMonitor.getNetworkType() != NetworkMonitor.NETWORK_CELLULAR_4G) {
            PhotonLogger.info("PIM_TRACE","Trace not wifi or 4G env ,don't report ");
            return false;
        }
        // Upload also needs the enabled flag set and enough time elapsed since the last successful
        // upload.
        boolean reportEnable = PhotonPrefs.isTraceReportEnabled();

        // The interval is in seconds: 3*24*60*60 = 259200, three days.
        int reportInterval = PhotonPrefs.getTraceReportInterval(3 * 24 * 60 * 60);

        long lastReportTime = PhotonPrefs.getTraceLastReportTime();
        // Elapsed seconds plus one: a last report 259199500 ms ago gives 259199 + 1 = 259200,
        // which is not below 259200, so upload proceeds.
        int deltaTime = (int)((System.currentTimeMillis() - lastReportTime) / 1000) + 1;

        if (!reportEnable || deltaTime < reportInterval) {
            PhotonLogger.info("PIM_INFO","Trace reportEnable || reportInterval is not fit ");
            return false;
        }


        final List<File> traceList = LogFileUtils.listLogFiles(path, filter, 7);
        PhotonLogger.info("PIM_INFO","Trace LogPath : " + path);

        if (traceList == null || traceList.isEmpty()) {
            PhotonLogger.info("PIM_INFO","Trace No Post File Exist");
            return false;
        }

        // Each file is posted as its own async request; true is returned once all are enqueued,
        // before any result is known.
        for (final File f : traceList) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), f);
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", f.getName(), requestFile)
                    .build();
            Request request = new Request.Builder()
                    .header("Token", token)
                    .url(url)
                    .post(requestBody)
                    .build();
            try {
                HttpClientFactory.getClient().newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        PhotonLogger.info("PIM_INFO", "PostTraceLog Failed");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // getInt throws when ec is absent; the catch below then logs neither
                            // success nor failure and the file stays.
                            int ec = jsonObject.getInt("ec");
                            if (ec == 0) {
                                PhotonLogger.info("PIM_INFO", String.format("[Trace File Report Success Filename %s]", f.getName()));
                                // The last-report time moves forward per successful file, and only
                                // a file acknowledged with ec 0 is deleted, so failed files are
                                // retried on a later run.
                                PhotonPrefs.setTraceLastReportTime(System.currentTimeMillis());
                                f.delete();
                            } else {
                                PhotonLogger.info("PIM_INFO", String.format("[Trace File Report Failed ec]"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            if(response != null && response.body() != null) {
                                response.body().close();
                            }
                        }
                    }
                });
            } catch (Exception e) {
                // An error while enqueuing one file is logged and the loop goes on with the next
                // file.
                PhotonLogger.logException("PIM_INFO", e);
            }
        }
        return true;
    }

    /**
     * 拉取服务端配置
     * @param server 服务器地址
     * @return HTTP的json数据
     */
    static String fetchRefereeConfig(String server) {
        // server is a host (optionally with port); the https scheme and /config path are added
        // here.
        String url = "https://" + server + "/config";
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        try {
            Response response = HttpClientFactory.getClient().newCall(request).execute();
            // A non-2xx status closes the response and yields null.
            if (!response.isSuccessful()) {
                response.close();
                return null;
            }
            String body = response.body().string();
            PhotonLogger.info("PIM_REFEREE", "referee.example ： " + body);
            JSONObject jsonObject = new JSONObject(body);
            // Unlike syncHistoryMessages, a missing ec defaults to -1 here and is rejected.
            int ec = jsonObject.optInt("ec", -1);
            if (ec != 0) {
                return null;
            }
            return body;
        } catch (IOException | JSONException e) {
            // IO and JSON errors are logged and the method returns null.
            PhotonLogger.logException("PIM_REFEREE", e);
        }
        return null;
    }

    /**
     * 发送实时日志信息
     * @param reportUrl    上报地址
     * @param imReport     上报内容
     * @param token        请求头中的 Token
     */
    public static void reportRealTime(String reportUrl, IMRealTimeReport imReport, String token) {
        // Reporting needs a URL, a token and a report; any one missing makes the call do nothing.
        if (TextUtils.isEmpty(reportUrl)) {
            return;
        }
        if (TextUtils.isEmpty(token)) {
            return;
        }
        if (imReport == null) {
            return;
        }
        //上报数据
        Gson gson = new Gson();
        // The report is serialized now, on the caller's thread; the callback below runs later on
        // an OkHttp thread.
        String json = gson.toJson(imReport,IMRealTimeReport.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Request request = new Request.Builder()
                .url(reportUrl)
                .header("Token", token)
                .post(body)
                .build();

        try {
            HttpClientFactory.getClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    PhotonLogger.info("PIM_INFO", "RealTimeReport Failed");
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        int ec = jsonObject.optInt("ec");
                        // Unless ec is 0 the logs stay in imReport, so a later call with the same
                        // object serializes them again.
                        if (ec == 0) {
                            // Locks the report object so clearing its log list coordinates with
                            // any other code that synchronizes on imReport.
                            synchronized (imReport) {
                                imReport.getLogs().clear();
                            }
                            PhotonLogger.info("PIM_INFO", String.format("[ RealTimeReport Succ ]"));
                        }
                    } catch (Exception e) {
                        PhotonLogger.info("PIM_INFO", String.format("[ RealTimeReport Failed ec]"));
                    } finally {
                        if(response != null && response.body() != null) {
                            response.body().close();
                        }
                    }
                }
            });
        } catch (Exception e) {
            PhotonLogger.logException("PIM_INFO", e);
        }
    }
    /**
     * 周期性上传日志文件
     * @param reportUrl    上报url
     * @param path         文件路径信息
     * @param filter       文件过滤
     * @param token        请求头中的 Token
     */
    public static void periodicReport(String reportUrl, String path, String filter, String token) {
        PhotonLogger.debug("PIM", "PhotonIMApi.periodicReport url:" + reportUrl);
        // All four arguments are required; any empty one makes the call do nothing.
        if (TextUtils.isEmpty(reportUrl) || TextUtils.isEmpty(path) ||
                TextUtils.isEmpty(filter) || TextUtils.isEmpty(token)) {
            return;
        }

        MMFileHelper.flush("PIM_REPORT");

        // 仅 WiFi 或 4G 环境上报
        if (NetworkMonitor.getNetworkType() != NetworkMonitor.NETWORK_WIFI && NetworkMonitor.getNetworkType() != NetworkMonitor.NETWORK_CELLULAR_4G) {
            PhotonLogger.info("PIM_REPORT","not wifi or 4G env ,don't report ");
            return;
        }

        final List<File> reportList = LogFileUtils.listLogFiles(path, filter, -1);
        if (reportList == null || reportList.isEmpty()) {
            PhotonLogger.debug("PIM_INFO","PeriodicReport No File");
            return;
        }

        // Files are uploaded independently and asynchronously; the method returns without waiting
        // for any result.
        for (final File f : reportList) {
            RequestBody requestFile = RequestBody.create(MediaType.parse(""), f);
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", f.getName(), requestFile)
                    .build();
            Request request = new Request.Builder()
                    .url(reportUrl)
                    .header("Token", token)
                    .post(requestBody)
                    .build();
            try {
                HttpClientFactory.getClient().newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        PhotonLogger.info("PIM_INFO", "PeriodicReport Failed");
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // Any parse error is swallowed by the empty catch below, leaving the file
                        // in place for a later run.
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            int ec = jsonObject.optInt("ec");
                            if (ec == 0) {
                                // Only files acknowledged with ec 0 are deleted.
                                f.delete();
                                PhotonLogger.info("PIM_REPORT", String.format("[ PeriodicReport Succ ]"));
                            }else {
                                PhotonLogger.info("PIM_REPORT", String.format("[ PeriodicReport Failed ec]"));
                            }
                        } catch (Exception e) {
                        } finally {
                            if(response != null && response.body() != null) {
                                response.body().close();
                            }
                        }
                    }
                });
            } catch (Exception e) {
                PhotonLogger.logException("PIM_INFO", e);
            }
        }
    }

    /**
     * Builds a fresh header map per request, so each gets its own timestamp and signature computed
     * with the same scheme as syncHistoryMessages.
     */
    private static Map<String, String> buildSignedParams() {
        String appId = AppContext.getAppId();
        String userId = PhotonConfig.getUserId();
        String token = PhotonConfig.getToken();
        String timeStamp = "" + System.currentTimeMillis();
        String sign = Md5Util.md5(appId + token + timeStamp);
        Map<String, String> headers = new HashMap<>();
        headers.put("appId", appId);
        headers.put("sign", sign);
        headers.put("timestamp", timeStamp);
        headers.put("userId", userId);
        return headers;
    }
    /**
     * 上传文件
     * @param fileType  文件类型
     * @param localPath 文件路径
     * @param md5       文件md5
     * @param offset    文件块在整个文件中的开始坐标
     * @param size      文件块大小
     * @return response 服务端返回的响应
     */
    public static JsonLoadResourcesMessage uploadFileChunk(String fileType,String localPath,String md5,long offset, long size) {
        // This endpoint is fixed and does not follow the environment chosen for the history URLs.
        String url = "https://im-api.example/api/v1/file/chunkupload";
        String contentType = "multipart/form-data";
        Map<String, String> headers = buildSignedParams();
        Map<String, String> formParams = new HashMap<>();
        formParams.put("fileType", fileType);
        formParams.put("coverOffset", "1");//续上
        formParams.put("offset", String.valueOf(offset));
        formParams.put("length", "" + new File(localPath).length()); //传整文件大小
        // A null md5 returns null before any file read or request.
        if (md5 == null) {
            PhotonLogger.debug("PIM_API", "PhotonIMApi upLoadFile Failed,getFileMD5 Failed,Maybe No Permission denied");
            return null;
        }
        // The md5 is sent as requestId, so chunks uploaded with the same md5 carry the same
        // requestId.
        formParams.put("requestId", md5);

        // postFileChunk returns null on read, encoding or HTTP failure, which passes through here
        // as null.
        String json = postFileChunk(url, localPath, offset, size, contentType, headers, formParams);
        if (json != null) {
            Gson gson = new Gson();
            return gson.fromJson(json, JsonLoadResourcesMessage.class);
        }
        return null;
    }

    // 分块上传
    private static String postFileChunk(String url, String filepath, long offset, long size, String contentType, Map<String, String> headers, Map<String,String> formParams) {
        File file = new File(filepath);
        // size is cast to int, so a chunk must fit in an int and in memory at once; the buffer is
        // allocated before the offset check.
        byte[] chunk = new byte[(int) size];
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            // A negative offset makes seek throw, which is caught and returns null.
            raf.seek(offset);
            raf.read(chunk, 0, (int)size);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (raf != null) {
                    raf.close();
                }
            }catch (Exception e) {
            }
        }

        long maxFileLen = file.length();
        // 偏移为负或文件为空时不上传
        if ((offset < 0) || (maxFileLen <= 0) ) {
            return null;
        }

        RequestBody requestBody = null;
        try {
            RequestBody fileBody = RequestBody.create(MediaType.parse(contentType), chunk);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM)
                    .addFormDataPart("file", URLEncoder.encode(file.getName(), "UTF-8"), fileBody);
            // Form fields follow the file part; their order comes from HashMap iteration and is
            // not fixed.
            for (Map.Entry<String, String> entry : formParams.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
            requestBody = builder.build();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        Request.Builder builder = new Request.Builder();
        builder.url(url).post(requestBody);
        // Each map key is unique, so addHeader adds each signed header once.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        Request request = builder.build();
        Response response = null;
        try {
            response = HttpClientFactory.getClient().newCall(request).execute();
            if (response != null) {
                if (response.isSuccessful()) {
                    // Any 2xx body is returned raw; ec is not checked here and is left to the
                    // parsed JsonLoadResourcesMessage.
                    return response.body().string();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (response != null && response.body() != null) {
                response.body().close();
            }
        }
        return null;
    }


    /**
     * 下载文件
     * @param url 原始的下载链接
     * @param filepath 本地文件存储路径
     * @param downloadListener 下载进度回调
     */
    public static int downloadFile(String url, String filepath, DownloadListener downloadListener) {
        // The body is JSON because downloadToFile sends the params as a JSON object.
        String contentType = "application/json; charset=utf-8";
        Map<String, String> headers = buildSignedParams();
        Map<String, String> params = new HashMap<>();
        // The original link travels as the filePath field; the request itself always goes to the
        // fixed file/get endpoint.
        params.put("filePath", url);
        // Returns 200 on success and -1 on failure; the listener, if given, gets onResult in
        // either case.
        return downloadToFile("https://im-api.example/api/v1/file/get", filepath, contentType, headers, params,
                downloadListener);
    }


    private static int downloadToFile(String url, String filepath, String contentType, Map<String, String> headers, Map<String, String> bodyParams,
                                      DownloadListener downloadListener) {
        File file = new File(filepath);
        // Bytes already on disk are taken as downloaded, so a partial file resumes from its
        // current length.
        long alreadyDownloadLength = 0;
        if (file.exists()) {
            alreadyDownloadLength = file.length();
        }

        Response response = null;
        InputStream is = null;
        RandomAccessFile raf = null;
        try {
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, String> entry : bodyParams.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse(contentType), jsonObject.toString());
            Request.Builder builder = new Request.Builder();
            builder.post(requestBody);
            builder.url(url);
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
            // 断点下载，告诉服务器我从文件的哪个字节开始请求
            PhotonLogger.debug("PIM", "already download length :" + alreadyDownloadLength);
            builder.addHeader("RANGE", "bytes=" + alreadyDownloadLength + "-");
            Request request = builder.build();
            response = HttpClientFactory.getClient().newCall(request).execute();
            if (response != null) {
                if (response.isSuccessful()) {
                    // Any 2xx other than 206 Partial Content is treated as the full file, so the
                    // offset resets to 0 and the file is rewritten from the start.
                    if (response.code() != 206) {
                        alreadyDownloadLength = 0;
                    }
                    // For a 206 this counts only the remaining bytes, which is why the offset is
                    // added back when computing progress.
                    long downloadsize = response.body().contentLength();
                    is = response.body().byteStream();
                    // 使file可写可读
                    raf = new RandomAccessFile(file, "rw");
                    // Truncates anything past the resume point, or empties the file when the
                    // offset was reset to 0.
                    raf.setLength(alreadyDownloadLength);
                    raf.seek(alreadyDownloadLength);
                    byte[] buffer = new byte[2048];
                    int total = 0;
                    int len = 0;
                    int percent_progress = 0;
                    int last_progress = 0;
                    while ((len = is.read(buffer)) != -1) {
                        total += len;
                        raf.write(buffer, 0, len);
                        // Worked example: 4000 bytes on disk, 6000 remaining, 3000 read so far
                        // gives (3000 + 4000) * 100 / (6000 + 4000) = 70.
                        percent_progress = (int)((total + alreadyDownloadLength)  * 100 / (downloadsize + alreadyDownloadLength));
                        // Fires only when the integer percent rises, so progress callbacks never
                        // repeat a value.
                        if(downloadListener != null && percent_progress > last_progress){
                            downloadListener.onProgress(percent_progress);
                            last_progress = percent_progress;
                        }
                    }
                    // After the stream ends, 100 and success are reported whatever the last
                    // computed percent was.
                    if (downloadListener != null) {
                        downloadListener.onProgress(100);
                        downloadListener.onResult(PhotonIMFileManager.FILE_LOAD_SUCCESS, "file download succ", filepath);
                    }
                    return 200;
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and control reaches the failure callback below.
            e.printStackTrace();
        } finally {
            if (response != null && response.body() != null) {
                response.body().close();
            }
            try {
                if (is != null) {
                    is.close();
                }
                if (raf != null) {
                    raf.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached on a non-2xx status, a null response or an exception; the partial file is kept,
        // so a later call resumes from its length.
        if (downloadListener != null) {
            downloadListener.onResult(PhotonIMFileManager.FILE_LOAD_FAILED, "file download failed", null);
        }
        return -1;
    }

    /**
     * onResult receives a PhotonIMFileManager status code, a message and the local path (null on
     * failure); onProgress receives a percent from 0 to 100.
     */
    public interface DownloadListener {
        void onResult(int ec, String error, String filePath);

        void onProgress(int percent);
    }
}
