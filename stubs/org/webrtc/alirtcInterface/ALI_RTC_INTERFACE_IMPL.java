// Stand-in for the real-time communication SDK's native log controls: with no native library,
// the level is kept and the calls are logged.
package org.webrtc.alirtcInterface;

import android.util.Log;

public class ALI_RTC_INTERFACE_IMPL {
    private static ALI_RTC_INTERFACE.AliRTCSDKLogLevel logLevel = ALI_RTC_INTERFACE.AliRTCSDKLogLevel.AliRTCSDK_LOG_INFO;

    public static void nativeChangeLogLevel(ALI_RTC_INTERFACE.AliRTCSDKLogLevel level) {
        logLevel = level;
    }

    public static int nativeSetLogDirPath(String dir) {
        Log.i("ALI_RTC_INTERFACE_IMPL", "log dir " + dir + ", level " + logLevel);
        return 0;
    }

    public static void nativeUploadLog() {
        Log.i("ALI_RTC_INTERFACE_IMPL", "uploadLog: no log service");
    }
}
