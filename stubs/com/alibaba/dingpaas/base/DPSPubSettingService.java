// Stand-in for the maker's DPS base SDK (engine, auth, settings): plain Java, in-process; see DPSPubEngine.
package com.alibaba.dingpaas.base;

/** Holds what the app configures; the stand-in itself uses only the auth token callback. */
public final class DPSPubSettingService {
    String appKey, appId, dataPath, deviceId, appName, appVersion, deviceName, deviceType, deviceLocale, osName, osVersion;
    String longlinkServerAddress, fileUploadServerAddress;
    DPSEnvType envType;
    DPSAuthTokenCallback authTokenCallback;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppID(String appId) {
        this.appId = appId;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceLocale(String deviceLocale) {
        this.deviceLocale = deviceLocale;
    }

    public void setOSName(String osName) {
        this.osName = osName;
    }

    public void setOSVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setEnvType(DPSEnvType envType) {
        this.envType = envType;
    }

    public void setLonglinkServerAddress(String address) {
        this.longlinkServerAddress = address;
    }

    public void setFileUploadServerAddress(String address) {
        this.fileUploadServerAddress = address;
    }

    public void setAuthTokenCallback(DPSAuthTokenCallback callback) {
        this.authTokenCallback = callback;
    }
}
