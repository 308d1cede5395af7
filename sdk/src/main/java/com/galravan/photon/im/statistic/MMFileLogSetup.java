/*
 * Sets up on-device log files through MMFileHelper for two business streams, trace and report. A
 * static block first registers a loader that loads native libraries and reports success as a
 * boolean. Each setup method makes the log directory under the app's files dir, builds a
 * compressed, unencrypted file config with a "common" tag and JSON common info, wraps it in a
 * one-business Strategy and installs it. Install failures are logged and swallowed.
 */
package com.galravan.photon.im.statistic;

import android.content.Context;

import com.galravan.photon.im.util.AppContext;
import com.galravan.photon.im.util.PhotonLogger;
import com.mm.mmfile.LibraryLoader;
import com.mm.mmfile.MMFileHelper;
import com.mm.mmfile.Strategy;
import com.mm.mmfile.core.FileWriteConfig;
import com.mm.mmfile.core.MMLogInfo;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * mmfile日志存储相关
 */
public final class MMFileLogSetup {
    static {
        // A static initializer runs once before any static method of the class, so this loader is
        // registered before either setup method calls install.
        MMFileHelper.setLibraryLoader(new LibraryLoader() {
            @Override
            public boolean loadLibrary(String name) {
                try {
                    // Success is reported only when no exception or linkage error is thrown.
                    System.loadLibrary(name);
                    PhotonLogger.verbose("PIM_STATISTIC", "System.loadLibrary(%s) success", name);
                    return true;
                } catch (Exception e) {
                    PhotonLogger.error("PIM_STATISTIC", "System.loadLibrary(%s) failed,", name);
                    PhotonLogger.logException("PIM_STATISTIC", e);
                } catch (UnsatisfiedLinkError e) {
                    PhotonLogger.error("PIM_STATISTIC", "System.loadLibrary(%s) failed, %s", name, String.valueOf(e));
                }

                // Reached after either catch, so a failed load returns false instead of throwing.
                return false;
            }
        });
    }

    /**
     * @param context 上下文
     */
    public static void setUpTraceLogging(Context context) {
        // logDir and cacheDir resolve to the same path. The result of mkdirs is ignored, so setup
        // goes on even if the folder could not be made.
        File logDir = new File(context.getFilesDir(), "cosmos/mmfile");
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
        // Same path as logDir, so this check normally finds the folder already exists.
        File cacheDir = new File(context.getFilesDir(), "cosmos/mmfile");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        Strategy.Builder builder = new Strategy.Builder()
                .businesses(new String[]{"PIM_TRACE"});

        FileWriteConfig.Builder fileBuilder = new FileWriteConfig.Builder()
                .isCrypt(false)
                .isCompress(true)
                .cacheDir(cacheDir.getAbsolutePath())
                .logDir(logDir.getAbsolutePath());

        ArrayList<String> tags = new ArrayList<>(1);
        tags.add("common");
        // The common info is the JSON from buildUserAgentInfo, under the key "useragent".
        MMLogInfo logInfo = new MMLogInfo(tags, buildUserAgentInfo());
        fileBuilder.commonInfo(logInfo);
        fileBuilder.filePrefix("photon_im_sdk_mmfile");
        Strategy strategy = builder.fileWriteConfig(fileBuilder.build()).build();
        try {
            // Any Exception from install is only logged, so the caller gets no sign that trace
            // logging is off.
            MMFileHelper.install(new Strategy[]{strategy});
        } catch (Exception e) {
            PhotonLogger.logException("PIM", e);
        }
    }

    /**
     * @param context 上下文
     */
    public static void setUpReportLogging(Context context, String appId, String userId) {
        // Same shared folder for logs and cache as the trace setup; only the business name, common
        // info and prefix differ.
        File logDir = new File(context.getFilesDir(), "cosmos/mmfile");
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
        File cacheDir = new File(context.getFilesDir(), "cosmos/mmfile");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        Strategy.Builder builder = new Strategy.Builder()
                .businesses(new String[]{"PIM_REPORT"});

        // 公参
        JSONObject commonJson = new JSONObject();
        try {
            // org.json drops a key whose value is null, so a null userId leaves user_id out, and
            // if put throws, the keys added so far are still used.
            commonJson.put("app_id", appId);
            commonJson.put("user_id", userId);
            commonJson.put("user_agent", AppContext.getUserAgent());
        } catch (Exception e) {
            PhotonLogger.logException("PIM_INFO", e);
        }
        // For example, app "a1" and user "u9" give
        // {"app_id":"a1","user_id":"u9","user_agent":...}.
        String commonInfo = commonJson.toString();
        // 文件写相关配置
        FileWriteConfig.Builder fileBuilder = new FileWriteConfig.Builder()
                .isCrypt(false)
                .isCompress(true)
                .cacheDir(cacheDir.getAbsolutePath())
                .logDir(logDir.getAbsolutePath());
        // tag列表
        ArrayList<String> tags = new ArrayList<>(1);
        tags.add("common");
        MMLogInfo logInfo = new MMLogInfo(tags, commonInfo);
        // 设置tag列表和具体信息
        fileBuilder.commonInfo(logInfo);
        // 文件名前缀
        fileBuilder.filePrefix("photon_im_sdk_report");
        // 配置策略
        Strategy strategy = builder.fileWriteConfig(fileBuilder.build()).build();
        // 安装，启动
        try {
            // A failure is logged and swallowed, as in trace setup.
            MMFileHelper.install(new Strategy[]{strategy});
        } catch (Exception e) {
            PhotonLogger.logException("PIM", e);
        }
    }

    /**
     * Builds a one-key JSON string; if the user agent is null or put throws, the result is "{}".
     */
    private static String buildUserAgentInfo() {
        JSONObject commonJson = new JSONObject();
        try {
            commonJson.put("useragent", AppContext.getUserAgent());
        } catch (Exception e) {
            PhotonLogger.logException("PIM_INFO", e);
        }
        return commonJson.toString();
    }
}
