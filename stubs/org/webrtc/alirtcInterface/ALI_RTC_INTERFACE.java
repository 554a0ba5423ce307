// Stand-in for the maker's real-time communication SDK interface: the log calls and renderer
// settings its callers name. The RTC engine itself (native code) is not part of this build.
package org.webrtc.alirtcInterface;

public interface ALI_RTC_INTERFACE {
    void Log(String file, int line, AliRTCSDKLogLevel level, String tag, String message);

    void LogDestroy();

    void EnableUpload(boolean enable);

    void SetUploadAppID(String appId);

    void SetUploadSessionID(String sessionId);

    void UploadChannelLog();

    enum AliRTCSDKLogLevel {
        AliRTCSDK_LOG_VERBOSE, AliRTCSDK_LOG_DEBUG, AliRTCSDK_LOG_INFO, AliRTCSDK_LOG_WARNING, AliRTCSDK_LOG_ERROR
    }

    class AliRendererConfig {
        public Object display_view;
        public long render_id;
        public int width;
        public int height;
        public int display_mode;
        public int mirror_mode;
    }
}
