/*
 * Holds process-wide app state in static fields and derives facts about the running app. Most
 * lookups here, and DeviceInfo.isPackageInstalled, depend on the application context stored by
 * init, so init must run first. Channel and receiver are plain static slots, while the main
 * package name and user agent are computed once and cached.
 */
package com.galravan.photon.push.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.push.PushMessageReceiver;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class AppInfo {

    public static boolean enabled = false;

    /* 当前应用的Context */
    private static Context appContext = null;

    /* 当前应用用于区分渠道的标识 */
    private static String channel = null;

    /* 当前注册的消息接收器 */
    private static PushMessageReceiver receiver = null;

    private static String mainPackageName = null;

    private static String userAgent = null;

    public static void init(final Context context) {
        // Keeps the application context rather than the one passed in, so a passed Activity is not
        // held by this static field.
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getChannel() {
        return channel;
    }

    public static void setChannel(final String channel) {
        AppInfo.channel = channel;
    }

    public static PushMessageReceiver getReceiver() {
        return receiver;
    }

    public static void setReceiver(final PushMessageReceiver receiver) {
        AppInfo.receiver = receiver;
    }

    /**
     * Finds the process name in two steps: first the ActivityManager list of running processes
     * matched by pid, then the /proc/<pid>/cmdline file. Returns null before init and an empty
     * string when neither source yields a name.
     */
    public static String getCurrentProcessName() {
        if (appContext == null) {
            return null;
        }
        if (!TextUtils.isEmpty(null)) {
            return null;
        }
        int pid = Process.myPid();
        if (pid <= 0) {
            return "";
        }
        ActivityManager activityManager = (ActivityManager) appContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo processInfo = null;
        // Any exception from the process list, including a null list, is swallowed so the /proc
        // fallback still runs.
        try {
            for (ActivityManager.RunningAppProcessInfo info : activityManager
                    .getRunningAppProcesses()) {
                if (info.pid == pid) {
                    processInfo = info;
                    break;
                }
            }
        } catch (Exception e) {
        }
        if (processInfo != null) {
            return processInfo.processName;
        }
        byte[] buffer = new byte[128];
        FileInputStream in = null;
        try {
            String myCmdline = "/proc/" + pid + "/cmdline";
            in = new FileInputStream(myCmdline);
            int len = in.read(buffer);
            // cmdline is NUL-terminated; the scan cuts the name at the first byte <= 0, which also
            // stops at any byte from 0x80 up, since Java bytes are signed. For example
            // "com.app:push" followed by a 0 byte gives "com.app:push". At most 128 bytes are
            // read.
            if (len > 0) {
                for (int i = 0; i < len; i++) {
                    if (buffer[i] > 128 || buffer[i] <= 0) {
                        len = i;
                        break;
                    }
                }
                return new String(buffer, 0, len);
            } else {
                return "";
            }
        } catch (Exception e) {
            MDLog.printErrStackTrace(AppInfo.class.getName(), e);
        } finally {
            closeQuietly(in);
        }

        return "";
    }

    /**
     * 判断是否为主进程
     */
    public static boolean isMainProcess() {
        boolean isMainProcess = false;
        String currentProcess = getCurrentProcessName();
        // An empty or null name (no context, or both lookups failed) counts as the main process;
        // otherwise it must equal the package name exactly, so "com.app:push" is not main.
        if (!TextUtils.isEmpty(currentProcess)) {
            isMainProcess = currentProcess.equals(appContext.getPackageName());
        } else {
            isMainProcess = true;
        }
        return isMainProcess;
    }

    public static String getMainPackageName() {
        if (appContext == null)
            return null;
        // Computed once; a name containing a colon is cut before its last colon, so "com.app:push"
        // gives "com.app".
        if (mainPackageName == null) {
            mainPackageName = appContext.getPackageName();
            int index = mainPackageName.indexOf(":");
            if (index >= 0) {
                mainPackageName = mainPackageName.substring(0, mainPackageName.lastIndexOf(":"));
            }
        }
        return mainPackageName;
    }

    /**
     * Hex SHA-1 of the app's first signing certificate, two uppercase digits per byte joined by
     * colons: bytes 0A FF 01 give "0A:FF:01", and a full 20-byte digest gives 59 characters.
     */
    public static String getSignatureSha1() throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        PackageInfo info = appContext.getPackageManager().getPackageInfo(
                appContext.getPackageName(),
                PackageManager.GET_SIGNATURES);
        byte[] cert = info.signatures[0].toByteArray();
        MessageDigest md = MessageDigest.getInstance("SHA1");
        byte[] digest = md.digest(cert);
        StringBuilder hexString = new StringBuilder();
        for (int i = 0; i < digest.length; i++) {
            String hex = Integer.toHexString(0xFF & digest[i]).toUpperCase(
                    Locale.US);
            if (hex.length() == 1) {
                hexString.append("0");
            }
            hexString.append(hex);
            hexString.append(":");
        }
        String result = hexString.toString();
        // Drops the colon added after the last byte.
        return result.substring(0, result.length() - 1);
    }

    /**
     * Built once in the form "name/version Android/build (model; Android release; Gapps 0 or 1;
     * language_COUNTRY; 1; manufacturer)", with model and manufacturer URL-encoded by DeviceInfo
     * when they hold non-ASCII or control characters.
     */
    public static String getUserAgent() {
        if (TextUtils.isEmpty(userAgent)) {
            StringBuffer userAgentBuffer = new StringBuffer();
            userAgentBuffer.append("NimbusChat").append("/").append("2.1.0")
                    .append(" ").append("Android").append("/")
                    .append(12100).append(" ").append("(")
                    .append(DeviceInfo.getModel() + ";").append(" ")
                    .append("Android " + Build.VERSION.RELEASE + ";").append(" ")
                    .append("Gapps " + (hasGoogleMaps() ? 1 : 0) + ";").append(" ")
                    .append(Locale.getDefault().getLanguage() + "_"
                            + Locale.getDefault().getCountry() + ";")
                    .append(" ").append(1 + ";").append(" ")
                    .append(DeviceInfo.getManufacturer())
                    .append(")");
            try {
                // Round-trips the text through the platform default charset; if that throws, the
                // plain text is kept.
                userAgent = new String(userAgentBuffer.toString().getBytes(),
                        "UTF-8");
            } catch (Exception e) {
                userAgent = userAgentBuffer.toString();
            }
        }
        return userAgent;
    }

    /**
     * True when the Google Maps MapActivity class can be loaded; any Throwable, such as a missing
     * class, means false.
     */
    private static boolean hasGoogleMaps() {
        boolean has = true;
        try {
            Class.forName("com.google.android.maps.MapActivity");
        } catch (Throwable e) {
            has = false;
        }
        return has;
    }

    private static void closeQuietly(Closeable closeable) {
        closeQuietly(new Closeable[]{closeable});
    }

    /**
     * Closes each non-null item in order and ignores IOException, so one failed close does not
     * stop the rest.
     */
    private static void closeQuietly(Closeable... closeables) {
        for(int i = 0; i < closeables.length; ++i) {
            Closeable c = closeables[i];

            if(c != null) {
                try {
                    c.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
