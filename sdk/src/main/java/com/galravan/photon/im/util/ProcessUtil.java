/*
 * Finds the current process's name, first by matching its pid against the running processes that
 * the ActivityManager reports, then by reading /proc/<pid>/cmdline. Returns null for a null
 * context, and an empty string when the pid is not positive or the file cannot be read.
 */
package com.galravan.photon.im.util;

import android.app.ActivityManager;
import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class ProcessUtil {

    /**
     * 获取当前进程名称。
     *
     * @param context
     *            Context
     * @return 进程名称
     */
    @SuppressWarnings("unchecked")
	public static String getProcessName(Context context) {
        if (null == context) {
            return null;
        }
        // 获取进程id
        int pid = android.os.Process.myPid();
        if (pid <= 0) {
            return "";
        }
        // 尝试从ActivityManager中获取ProcName
        ActivityManager.RunningAppProcessInfo ai = null;
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        try {
            // Any failure while listing processes, such as a null list, is swallowed and the file
            // fallback is tried.
            List procList = activityManager.getRunningAppProcesses();
            Iterator iter = procList.iterator();
            ActivityManager.RunningAppProcessInfo appInfo;
            while (iter.hasNext()) {
                appInfo = (ActivityManager.RunningAppProcessInfo) (iter.next());
                if (appInfo.pid == pid) {
                    ai = appInfo;
                    break;
                }
            }
        } catch (Exception e) {
        }
        if (ai != null) {
            return ai.processName;
        }
        // 尝试从文件获取ProcName
        String procName = null;
        // Only the first 128 bytes of the command line are read, so a longer name is cut short.
        byte[] b = new byte[128];
        FileInputStream in = null;
        try {
            in = new FileInputStream("/proc/" + pid + "/cmdline");
            int len = in.read(b);
            if (len > 0) {
                for (int i = 0; i < len; i++) {
                    // The name ends at the first zero or negative byte; cmdline separates
                    // arguments with NUL bytes, so for "app:push" followed by a NUL the name is
                    // "app:push".
                    if (b[i] > 128 || b[i] <= 0) {
                        len = i;
                        break;
                    }
                }
                procName = new String(b, 0, len);
            } else {
                procName = "";
            }
        } catch (Exception e) {
            PhotonLogger.logException(AppContext.class.getName(), e);
            procName = "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return procName;
    }
}
