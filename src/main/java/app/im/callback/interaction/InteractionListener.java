/*
 * Listener for interaction session events: status changes, local login, being kicked out with a
 * reason, auth-code failures, and device status reports with a timestamp. STATUS_0 to STATUS_4 are
 * plain int constants 0 to 4.
 */
package app.im.callback.interaction;

import app.im.callback.Callback;

public interface InteractionListener extends Callback {
    int STATUS_0 = 0;
    int STATUS_1 = 1;
    int STATUS_2 = 2;
    int STATUS_3 = 3;
    int STATUS_4 = 4;
    /**
     * 监听状态
     */
    void onStatusChanged(final int status);

    /**
     * 本地登录
     */
    void onLocalLogin();

    /**
     * 踢下线
     */
    void onKickout(final String reason);

    /**
     * 获取AuthCode失败
     */
    void onGetAuthCodeFailed(final int resultCode, final String message);

    /**
     * 设备状态变更
     */
    void onDeviceStatus(int deviceId, int deviceType, int status,  long timestamp);
}
