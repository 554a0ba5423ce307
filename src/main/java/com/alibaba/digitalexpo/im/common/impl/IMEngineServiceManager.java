/*
 * Holds a single DPSPubEngine, created with the shared manager, and starts it for the app.
 * startEngine fills the engine's setting service with app, device and server details, installs a
 * token callback that asks the app for credentials, registers the AIM module and starts the
 * engine. The outcome goes to an optional event listener. Other code in the package gets the
 * engine through getAIMEngine, which refuses to hand it out before it has started.
 */
package com.alibaba.digitalexpo.im.common.impl;

import android.content.pm.PackageManager;
import android.os.Build;

import app.util.system.DeviceIdUtil;
import com.alibaba.digitalexpo.base.utils.log.Logs;
import com.alibaba.digitalexpo.im.common.IMClient;
import com.alibaba.digitalexpo.im.common.listener.OnIMAuthTokenListener;
import com.alibaba.digitalexpo.im.common.listener.OnIMEventListener;
import com.alibaba.digitalexpo.im.common.service.IMEngineService;
import com.alibaba.dingpaas.aim.AIMPubModule;
import com.alibaba.dingpaas.base.DPSAuthToken;
import com.alibaba.dingpaas.base.DPSAuthTokenGotCallback;
import com.alibaba.dingpaas.base.DPSEngineStartListener;
import com.alibaba.dingpaas.base.DPSEnvType;
import com.alibaba.dingpaas.base.DPSError;
import com.alibaba.dingpaas.base.DPSModuleInfo;
import com.alibaba.dingpaas.base.DPSPubEngine;
import com.alibaba.dingpaas.base.DPSPubSettingService;

import java.io.File;
import java.util.Locale;

public final class IMEngineServiceManager implements IMEngineService {

    private static IMEngineServiceManager sInstance;

    /**
     * Appended to the external cache directory, e.g. ".../cache" becomes ".../cache/im", which is
     * then used as the SDK data path.
     */
    public static final String IM_CACHE_FILE_PATH = "/im";
    private DPSPubEngine mAIMEngine;
    private DPSAuthTokenGotCallback authTokenGotCallback;

    public static IMEngineServiceManager getInstance() {
        if (sInstance == null) {
            synchronized (IMEngineService.class) {
                if (sInstance == null) {
                    sInstance = new IMEngineServiceManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * The engine object exists from the first getInstance call but is only configured and started
     * in startEngine.
     */
    private IMEngineServiceManager() {
        mAIMEngine = DPSPubEngine.CreateDPSEngine();
    }

    private void setAIMOption(DPSPubSettingService settingService, String appId, String appKey, String imConfigUrl, String fileUploadConfigUrl) {
        // mkdir creates only the last directory level, so the cache directory itself must already
        // exist.
        String imPathDir = IMClient.getApplication().getExternalCacheDir().getPath() + IM_CACHE_FILE_PATH;
        File file = new File(imPathDir);
        if (!file.exists()) {
            file.mkdir();//创建文件夹
        }
        String appName = (String) IMClient.getApplication().getApplicationInfo().loadLabel(IMClient.getApplication().getPackageManager());
        //app版本
        String appVersion = "";
        // If the package lookup fails, the version stays an empty string and setup goes on.
        try {
            appVersion = IMClient.getApplication().getPackageManager().getPackageInfo(IMClient.getApplication().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        settingService.setAppKey(appKey);
        settingService.setAppID(appId);
        settingService.setDataPath(imPathDir);
        settingService.setDeviceId(DeviceIdUtil.getDeviceId(IMClient.getApplication()));
        settingService.setAppName(appName); // 一般设置为应用名
        settingService.setAppVersion(appVersion); //应用版本号
        settingService.setDeviceName(Build.MODEL);
        settingService.setDeviceType(Build.BRAND);
        settingService.setDeviceLocale(Locale.getDefault().getLanguage());
        settingService.setOSName("Android");
        settingService.setOSVersion(Build.VERSION.RELEASE);
        // The environment is fixed to online; the long-link and file upload addresses come
        // straight from the caller.
        settingService.setEnvType(DPSEnvType.ENV_TYPE_ONLINE);
        settingService.setLonglinkServerAddress(imConfigUrl);
        settingService.setFileUploadServerAddress(fileUploadConfigUrl);

    }

    @Override
    public void startEngine(String appId, String appKey, String imConfigUrl, String fileUploadConfigUrl, OnIMEventListener listener, OnIMAuthTokenListener tokenListener) {
        DPSPubSettingService settingService = mAIMEngine.getSettingService();
        setAIMOption(settingService, appId, appKey, imConfigUrl, fileUploadConfigUrl);
        // The lambda captures this call's tokenListener, so each token request from the SDK is
        // answered by that listener; the user id and reason are not passed on.
        settingService.setAuthTokenCallback((userId, callback, reason) -> setAuthToken(callback, tokenListener));
        DPSModuleInfo moduleInfo = AIMPubModule.GetModuleInfo();
        // Module info is registered on the same engine that getAIMEngine later returns, before
        // start is called.
        mAIMEngine.registerModule(moduleInfo);
        mAIMEngine.start(new DPSEngineStartListener() {
            @Override
            public void onSuccess() {
                Logs.d("IMClient engine start onSuccess");
                if(listener != null) listener.onSuccess();
            }

            @Override
            public void onFailure(DPSError dpsError) {
                Logs.d("IMClient engine start onFailure: " + dpsError.toString());
                // The SDK error code is forwarded as is, and its reason is wrapped into a
                // Throwable.
                if(listener != null) listener.onFailure(dpsError.code, new Throwable(dpsError.reason));
            }
        });
    }

    /**
     * Forwards the request to the app only when a token listener was given; the content and type
     * it supplies become a DPSAuthToken returned through the SDK callback.
     */
    private void setAuthToken(DPSAuthTokenGotCallback callback, OnIMAuthTokenListener tokenListener) {
        if (tokenListener != null) {
            tokenListener.onFetchAuthToken((String authTokenContent, String authTokenType) -> {
                callback.onSuccess(new DPSAuthToken(authTokenContent, authTokenType));
            });
        }
    }

    /**
     * Precondition: the engine must have started through startEngine; calling earlier throws
     * IllegalStateException instead of returning an engine that has not started.
     */
    DPSPubEngine getAIMEngine() {
        if (!mAIMEngine.isStarted()) {
            throw new IllegalStateException("Please call the startEngine fist");
        }
        return mAIMEngine;
    }
}
