/*
 * Collects connection logs for the IM AP connection and sends them by two routes. The first is a
 * realtime batch in memory, capped in size and sent on a background task after each new entry. The
 * second is JSON written through MMFileHelper, which a delayed task that reschedules itself
 * uploads every periodSeconds. init must run first, because it builds realtimeReport and the
 * cacheDir that both routes use. reportConnect is the entry point, and volatile flags that other
 * threads may change gate each step.
 */
package com.galravan.photon.im;

import com.galravan.photon.im.util.AppContext;
import com.galravan.photon.im.util.NetworkMonitor;
import com.galravan.photon.im.util.PhotonLogger;
import com.galravan.photon.im.util.TaskExecutor;
import com.galravan.photon.im.statistic.IMPeriodicReport;
import com.galravan.photon.im.statistic.IMRealTimeReport;
import com.google.gson.Gson;
import com.mm.mmfile.MMFileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class ImReporter {
    public String token;
    public String appId;
    public String userId;
    public String publicIp;
    public String cacheDir;
    public volatile boolean reportEnabled;
    public volatile boolean realtimeEnabled;
    public volatile boolean periodicEnabled;
    public volatile boolean periodicRunning;
    public volatile List<String> reportTypes;

    public volatile int periodSeconds = 60;
    public IMRealTimeReport realtimeReport;

    /**
     * PhotonConfig.getEnvironment() picks the singleton: 1 gives HwStatApi and any other value
     * gives StatApi.
     */
    public static ImReporter createReport() {
        ImReporter report;
        switch (PhotonConfig.getEnvironment()) {
            case 1: {
                PhotonLogger.error("PIM","海外环境Report");
                report = HwStatApi.getInstance();
                break;
            }
            default: {
                PhotonLogger.error("PIM","国内环境Report");
                report = StatApi.getInstance();
                break;
            }
        }
        return report;
    }


    public void init(String token, String appId, String userId, String publicIp) {
        this.token = token;
        this.appId = appId;
        this.userId = userId;
        this.publicIp = publicIp;
        File cacheFile = new File(AppContext.getContext().getFilesDir(), "cosmos");
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        // cacheDir resolves to the app files dir plus cosmos/mmfile, and only the cosmos folder is
        // created here.
        cacheDir = cacheFile.getAbsolutePath() + "/mmfile";

        realtimeReport = new IMRealTimeReport();
        realtimeReport.setApp_id(appId);
        realtimeReport.setUser_id(userId);
        realtimeReport.setUser_agent(AppContext.getUserAgent());
        // The logs start as an empty mutable ArrayList, which addRealtimeLog appends to while
        // holding the realtimeReport lock.
        realtimeReport.setLogs(new ArrayList<IMRealTimeReport.LogsBean>());
    }

    /**
     * Unlisted network types fall through to "other", while NETWORK_NONE maps to "unknow".
     */
    private static String getNetType() {
        String type = "other";
        int net = NetworkMonitor.getNetworkType();
        switch (net) {
            case NetworkMonitor.NETWORK_CELLULAR_2G:
                type = "2g";
                break;
            case NetworkMonitor.NETWORK_CELLULAR_3G:
                type = "3g";
                break;
            case NetworkMonitor.NETWORK_CELLULAR_4G:
                type = "4g";
                break;
            case NetworkMonitor.NETWORK_WIFI:
                type = "wifi";
                break;
            case NetworkMonitor.NETWORK_NONE:
                type = "unknow";
                break;
            default:
                break;
        }
        return type;
    }

    public abstract String getPeriodicTopic();

    public abstract String getRealtimeTopic();

    /**
     * 实时日志上报
     */
    public final synchronized void reportRealtime() {
        // Nothing is sent while the batch is empty. The background upload holds the realtimeReport
        // lock, so addRealtimeLog waits until it finishes.
        if(reportEnabled && realtimeEnabled && realtimeReport.getLogs().size() > 0){
            TaskExecutor.execute(0, "report_realtime", new TaskExecutor.Task<Object, Object, Object>() {
                @Override
                public final Object doInBackground() {
                    synchronized (realtimeReport) {
                        PhotonIMApi.reportRealTime(getRealtimeTopic(), realtimeReport, token);
                    }
                    return null;
                }
            });
        }
    }

    /**
     * 定时任务上报
     */
    public final synchronized void reportPeriodic() {
        //取消任务
        TaskExecutor.cancelAllTasks("report_period");
        // The cancel above leaves at most one pending task tagged report_period, so repeated calls
        // restart the timer instead of stacking uploads.
        if(reportEnabled && periodicEnabled){
            //任务延时执行
            TaskExecutor.executeDelayed(0, "report_period", new TaskExecutor.Task<Object, Object, Object>() {
                @Override
                public final Object doInBackground() {
                    //开始上报
                    PhotonIMApi.periodicReport(getPeriodicTopic(), cacheDir, "photon_im_sdk_report", token);
                    //重新开启任务
                    if(reportEnabled && periodicRunning){
                        // The chain goes on only while reportEnabled and periodicRunning hold. The
                        // recursive call checks periodicEnabled again and reads periodSeconds
                        // again, so a new period applies from the next cycle.
                        reportPeriodic();
                    }
                    return null;
                }
            }, periodSeconds, TimeUnit.SECONDS);
        }
    }

    /**
     * Each call returns a fresh map, so callers can add result without touching other entries.
     */
    public final Map<String, Object> buildParams(long cost) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("public_ip", publicIp);
        attributes.put("net_type", getNetType());
        attributes.put("cost", cost);
        return attributes;
    }

    private void addRealtimeLog(String result, long cost) {
        Map<String, Object> attributes = buildParams(cost);
        attributes.put("result", result);

        //构造日志
        IMRealTimeReport.LogsBean bean = new IMRealTimeReport.LogsBean();
        bean.setAttributes(attributes);
        bean.setIndicator("im-connect-ap");
        bean.setTime(System.currentTimeMillis());

        synchronized (realtimeReport) {
            // Caps the batch at 1000 entries by dropping the oldest: at 1000, adding one removes
            // index 0 and the size stays 1000.
            if (realtimeReport.getLogs().size() >= 1000) {
                realtimeReport.getLogs().remove(0);
            }

            realtimeReport.getLogs().add(bean);
        }

        reportRealtime();
    }

    private void writePeriodicLog(String result, long cost) {
        //构造日志
        IMPeriodicReport bean = new IMPeriodicReport();
        bean.setIndicator("im-connect-ap");
        bean.setTime(System.currentTimeMillis());

        Map<String, Object> attributes = buildParams(cost);
        attributes.put("result", result);

        bean.setAttributes(attributes);

        //写入缓存，下次上报
        String logJson = new Gson().toJson(bean);
        MMFileHelper.write("PIM_REPORT",logJson);
    }

    /**
     * 连接上报
     */
    public final void reportConnect(String result, long cost) {

        //上报开关
        if (!reportEnabled
                || !periodicRunning
                || (reportTypes != null && !reportTypes.isEmpty() && !reportTypes.contains("im-connect-ap"))) {
            // Even the realtime route needs both reportEnabled and periodicRunning. A null or
            // empty reportTypes allows every indicator; otherwise it must list im-connect-ap.
            return;
        }

        // Costs above 8000 are clamped, so 12000 is reported as 8000, while 8000 or less,
        // negatives included, pass unchanged.
        if (cost > 8000L) {
            cost = 8000L;
        }

        PhotonLogger.error("PIM","reportConnect result:" + result + " cost:" + cost);

        //实时上报开关
        if (realtimeEnabled) {
            // The two routes are independent, so one connection can be logged by both, either, or
            // neither.
            addRealtimeLog(result, cost);
        }

        //定时上报开关
        if (periodicEnabled) {
            writePeriodicLog(result, cost);
        }

    }
}
