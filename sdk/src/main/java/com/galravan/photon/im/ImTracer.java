/*
 * Records IM trace spans as JSON through MMFileHelper under the PIM_TRACE tag and uploads them
 * with a delayed task that reschedules itself. init stores the app, user and token used by spans
 * and uploads, and the cacheDir passed to the upload, so it must run before any other method. Each
 * record method builds a base span with buildSpan, adds its own annotation keys, and writes it
 * only while PhotonPrefs.isTraceReportEnabled() is true. The same preference also starts and stops
 * the upload chain.
 */
package com.galravan.photon.im;

import com.galravan.photon.im.util.AppContext;
import com.galravan.photon.im.util.DeviceInfo;
import com.galravan.photon.im.util.PhotonLogger;
import com.galravan.photon.im.util.TaskExecutor;
import com.galravan.photon.im.statistic.IMTraceSpan;
import com.google.gson.Gson;
import com.mm.mmfile.MMFileHelper;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class ImTracer {
    public String appId;
    public String userId;
    public String token;
    public String cacheDir;

    /**
     * PhotonConfig.getEnvironment() picks the singleton: 1 gives HwTraceApi and any other value
     * gives TraceApi.
     */
    public static ImTracer createTrace() {
        ImTracer trace;
        switch (PhotonConfig.getEnvironment()) {
            case 1: {
                PhotonLogger.error("PIM","海外环境Trace");
                trace = HwTraceApi.getInstance();
                break;
            }
            default: {
                PhotonLogger.error("PIM","国内环境Trace");
                trace = TraceApi.getInstance();
                break;
            }
        }
        return trace;
    }

    public void init(String token, String appId, String userId) {
        this.token = token;
        this.appId = appId;
        this.userId = userId;
        File cacheFile = new File(AppContext.getContext().getFilesDir(), "cosmos");
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        // This is the same cosmos/mmfile path that ImReporter builds, and only the cosmos folder
        // is created.
        cacheDir = cacheFile.getAbsolutePath() + "/mmfile";
    }

    public abstract String getTraceTopic();

    /**
     * 定时任务上报
     */
    public final synchronized void scheduleTraceUpload() {
        //取消任务
        TaskExecutor.cancelAllTasks("photon_im_trace_tag");
        //任务延时执行
        if (PhotonPrefs.isTraceReportEnabled()) {
            // After the cancel above, only this task stays pending under photon_im_trace_tag. The
            // delay is what getTraceReportInterval returns when given 2 * 60 = 120, and it is read
            // again on each reschedule.
            TaskExecutor.executeDelayed(0, "photon_im_trace_tag", new TaskExecutor.Task<Object, Object, Object>() {
                @Override
                public final Object doInBackground() {
                    //开始上报
                    PhotonIMApi.uploadTraceLog(getTraceTopic(), cacheDir, "photon_im_sdk_mmfile", token);
                    //重新开启任务
                    if(PhotonPrefs.isTraceReportEnabled()){
                        // Turning tracing off ends the chain after the current upload, and nothing
                        // is rescheduled until scheduleTraceUpload is called again.
                        scheduleTraceUpload();
                    }
                    return null;
                }
            }, PhotonPrefs.getTraceReportInterval(2 * 60), TimeUnit.SECONDS);
        }
    }

    /**
     * Sets the fields every span shares: appId from init, fixed target USER and node CLIENT, a
     * client type built as android@ plus manufacturer, a space and the model, and the current
     * time. appId stays null if init has not run.
     */
    public final IMTraceSpan buildSpan(String traceId, String spanId) {
        IMTraceSpan imTraceSpan = new IMTraceSpan();
        imTraceSpan.setAppId(this.appId);
        imTraceSpan.setTarget("USER");
        imTraceSpan.setTraceId(traceId);
        imTraceSpan.setNode("CLIENT");
        imTraceSpan.setClientType("android@" + DeviceInfo.getManufacturer() + " " + DeviceInfo.getModel());
        imTraceSpan.setTimestamp(System.currentTimeMillis());
        imTraceSpan.setSpan(spanId);
        return imTraceSpan;
    }

    /**
     * IM Trace参数
     *
     * @param traceId traceId
     * @param spanId  spanId
     * @param host    host
     * @param port    port
     */
    public final void recordApAddress(String traceId, String spanId, String host, int port) {
        // The enabled check runs on each call, so spans recorded while tracing is off are dropped,
        // not queued.
        if (!PhotonPrefs.isTraceReportEnabled()) {
            return;
        }

        IMTraceSpan imTraceSpan = buildSpan(traceId, spanId);
        //attributes
        Map<String, Object> attributes = imTraceSpan.getAnnotations();
        // Host and port are joined with a colon, so host h on port 8001 is stored as h:8001.
        attributes.put("ap", host + ":" + port);
        imTraceSpan.setAnnotations(attributes);

        //写入文件缓存
        String spanJson = new Gson().toJson(imTraceSpan);
        MMFileHelper.write("PIM_TRACE", spanJson);
    }

    /**
     * 消息类型
     *
     * @param traceId traceId
     * @param spanId  spanId
     * @param msgType msgType
     */
    public final void recordMessage(String traceId, String spanId, String msgType) {
        if (!PhotonPrefs.isTraceReportEnabled()) {
            return;
        }
        IMTraceSpan imTraceSpan = buildSpan(traceId, spanId);

        //attributes
        Map<String, Object> attributes = imTraceSpan.getAnnotations();
        attributes.put("msg_type", msgType);
        imTraceSpan.setAnnotations(attributes);

        //写入文件缓存
        String spanJson = new Gson().toJson(imTraceSpan);
        MMFileHelper.write("PIM_TRACE", spanJson);
    }

    /**
     * 错误信息
     *
     * @param traceId traceId
     * @param spanId  spanId
     * @param code    code
     * @param message message
     */
    public final void recordError(String traceId, String spanId, int code, String message) {
        if (!PhotonPrefs.isTraceReportEnabled()) {
            return;
        }
        IMTraceSpan imTraceSpan = buildSpan(traceId, spanId);

        //attributes
        Map<String, Object> attributes = imTraceSpan.getAnnotations();
        // The error code and message go in as given, under the short keys ec and em.
        attributes.put("ec", code);
        attributes.put("em", message);
        imTraceSpan.setAnnotations(attributes);

        //写入文件缓存
        String spanJson = new Gson().toJson(imTraceSpan);
        MMFileHelper.write("PIM_TRACE", spanJson);
    }

    /**
     * 认证信息
     *
     * @param traceId   traceId
     * @param spanId    spanId
     * @param msgType   msgType
     * @param authState authState
     * @param resend    resend
     */
    public final void recordAuth(String traceId, String spanId, String msgType, boolean authState, boolean resend) {
        if (!PhotonPrefs.isTraceReportEnabled()) {
            return;
        }
        IMTraceSpan imTraceSpan = buildSpan(traceId, spanId);

        //attributes
        Map<String, Object> attributes = imTraceSpan.getAnnotations();
        // recordAuth uses the same msg_type key as recordMessage and adds the boolean auth_state
        // and resend values beside it.
        attributes.put("msg_type", msgType);
        attributes.put("auth_state", authState);
        attributes.put("resend", resend);
        imTraceSpan.setAnnotations(attributes);

        //写入文件缓存
        String spanJson = new Gson().toJson(imTraceSpan);
        MMFileHelper.write("PIM_TRACE", spanJson);
    }


}
