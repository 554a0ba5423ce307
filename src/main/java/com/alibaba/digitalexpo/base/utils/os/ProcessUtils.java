/*
 * Finds the current process among the app's running processes through ActivityManager, caches
 * whether it is the main process, and looks up other processes by name.
 */
package com.alibaba.digitalexpo.base.utils.os;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class ProcessUtils {

    /**
     * Caches the main-process answer; null means not yet computed.
     */
    private static Boolean sIsMainProcess = null;

    /**
     * 是否是App的主进程
     */
    public static boolean isMainProcess(Context context)
    {
        // A cached answer returns without locking; the null check is repeated inside the lock so
        // only one thread computes it.
        if (sIsMainProcess != null) {
            return sIsMainProcess;
        }
        // A null context returns false without caching, so a later call with a context still
        // computes the answer.
        if (context == null) {
            return false;
        }
        synchronized (ProcessUtils.class) {
            if (sIsMainProcess == null) {
                // The main process is named after the package. When getProcessName finds nothing
                // it returns null, which compares unequal, so false is cached.
                sIsMainProcess = TextUtils.equals(context.getPackageName(), getProcessName(context));
            }
            return sIsMainProcess;
        }
    }

    /**
     * 进程是否运行中
     *
     * @param mProcessName 进程名称
     */
    public static boolean isProcessRunning(String mProcessName, Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService
                (Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                activityManager == null ? null : activityManager.getRunningAppProcesses();
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
                // The name match ignores case.
                if (appProcess.processName != null && appProcess.processName.equalsIgnoreCase(mProcessName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String getProcessName(Context context) {
        // The current pid is matched against each running process entry. Null comes back when the
        // service or the list is unavailable or when no entry matches.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService
                (Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }
}
