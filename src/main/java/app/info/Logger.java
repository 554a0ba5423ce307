/*
 * Forwards log messages, log levels and upload requests to an RTC SDK interface registered through
 * setRtcInterface. Most methods do nothing until that interface is set, and again after release
 * clears it. setLogLevel, setLogDirPath and uploadLog instead call static native methods and work
 * without it. The level methods tag each message with the caller's file and line by reading a
 * fresh stack trace.
 */
package app.info;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.webrtc.alirtcInterface.ALI_RTC_INTERFACE;
import org.webrtc.alirtcInterface.ALI_RTC_INTERFACE.AliRTCSDKLogLevel;
import org.webrtc.alirtcInterface.ALI_RTC_INTERFACE_IMPL;

public class Logger
{
    /**
     * Set by setRtcInterface and cleared by release; every method that uses it checks it for null
     * first.
     */
    private static ALI_RTC_INTERFACE rtcInterface;

    // File name of the code that called the logging method
    private static String callerFile()
    {
        // Index 0 is this method and index 1 the logging method (debug, info and so on), so index
        // 2 is the code that called the logging method.
        return new Exception().getStackTrace()[2].getFileName();
    }

    private static String callerMethod()
    {
        return new Exception().getStackTrace()[1].getMethodName();
    }

    private static int callerLine()
    {
        // Same depth as callerFile; when both are called directly from one logging method, they
        // describe the same caller frame.
        return new Exception().getStackTrace()[2].getLineNumber();
    }

    private static String timestamp()
    {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        return sdf.format(date);
    }

    public static void setLogLevel(AliRTCSDKLogLevel nLevel)
    {
        // Goes straight to the native layer, so the level changes even before an interface is
        // registered.
        ALI_RTC_INTERFACE_IMPL.nativeChangeLogLevel(nLevel);
    }

    public static synchronized void setRtcInterface(ALI_RTC_INTERFACE rtcInterface)
    {
        Logger.rtcInterface = rtcInterface;
    }

    public static void debug(String TAG, String log)
    {
        if (rtcInterface != null)
        {
            // callerFile and callerLine each build their own stack trace, but both are evaluated
            // inside debug, so index 2 names debug's caller in both.
            rtcInterface.Log(callerFile(), callerLine(), AliRTCSDKLogLevel.AliRTCSDK_LOG_DEBUG, TAG, log);
        }
    }

    public static void destroy()
    {
        if (rtcInterface != null)
        {
            // Shuts down the interface's logging but keeps the reference; only release drops it.
            rtcInterface.LogDestroy();
        }
    }

    public static void error(String TAG, String log)
    {
        if (rtcInterface != null)
        {
            // Only error prefixes the text with its caller's line and method, e.g. "[42 |
            // onStart]" followed by log.
            rtcInterface.Log(callerFile(), callerLine(), AliRTCSDKLogLevel.AliRTCSDK_LOG_ERROR, TAG, callerLocation() + log);
        }
    }

    public static void enableUpload(boolean bEnable)
    {
        if (rtcInterface != null)
        {
            rtcInterface.EnableUpload(bEnable);
        }
    }

    // "[file | line | method]" of the code that called the logging method
    private static String callerInfo()
    {
        StackTraceElement mStackTraceElement = new Exception().getStackTrace()[2];
        StringBuffer sb = new StringBuffer();
        sb.append("[")
          .append(mStackTraceElement.getFileName())
          .append(" | ")
          .append(mStackTraceElement.getLineNumber())
          .append(" | ")
          .append(mStackTraceElement.getMethodName())
          .append("]");
        return sb.toString();
    }

    // "[line | method]" of the code that called the logging method
    private static String callerLocation()
    {
        // Called from error, so index 2 is the frame that called error, not error itself.
        StackTraceElement mStackTraceElement = new Exception().getStackTrace()[2];
        StringBuffer sb = new StringBuffer();
        sb.append("[")
          .append(mStackTraceElement.getLineNumber())
          .append(" | ")
          .append(mStackTraceElement.getMethodName())
          .append("]");
        return sb.toString();
    }

    public static void info(String TAG, String log)
    {
        if (rtcInterface != null)
        {
            rtcInterface.Log(callerFile(), callerLine(), AliRTCSDKLogLevel.AliRTCSDK_LOG_INFO, TAG, log);
        }
    }

    public static void release()
    {
        if (rtcInterface != null)
        {
            // Drops the reference without calling LogDestroy; after this, every forwarding method
            // here does nothing until setRtcInterface is called again.
            rtcInterface = null;
        }
    }

    public static int setLogDirPath(String dir)
    {
        // Returns the native status code unchanged.
        int ret = ALI_RTC_INTERFACE_IMPL.nativeSetLogDirPath(dir);
        return ret;
    }

    public static void setUploadAppId(String appId)
    {
        if (rtcInterface != null)
        {
            rtcInterface.SetUploadAppID(appId);
        }
    }

    public static void setUploadSessionId(String sessionId)
    {
        if (rtcInterface != null)
        {
            rtcInterface.SetUploadSessionID(sessionId);
        }
    }

    public static void uploadChannelLog()
    {
        if (rtcInterface != null)
        {
            rtcInterface.UploadChannelLog();
        }
    }

    public static void uploadLog()
    {
        // Native call that does not depend on a registered interface.
        ALI_RTC_INTERFACE_IMPL.nativeUploadLog();
    }

    public static void verbose(String TAG, String log)
    {
        if (rtcInterface != null)
        {
            rtcInterface.Log(callerFile(), callerLine(), AliRTCSDKLogLevel.AliRTCSDK_LOG_VERBOSE, TAG, log);
        }
    }

    public static void warn(String TAG, String log)
    {
        if (rtcInterface != null)
        {
            rtcInterface.Log(callerFile(), callerLine(), AliRTCSDKLogLevel.AliRTCSDK_LOG_WARNING, TAG, log);
        }
    }
}
