// Stand-in for the maker's DPS base SDK (engine, auth, settings): plain Java, in-process; see DPSPubEngine.
package com.alibaba.dingpaas.base;

public interface DPSAuthListener {
    void onConnectionStatusChanged(DPSConnectionStatus status);

    void onGetAuthCodeFailed(int code, String msg);

    void onLocalLogin();

    void onKickout(String msg);

    void onDeviceStatus(int type, int deviceType, int status, long time);

    void onMainServerCookieRefresh(String cookie);
}
