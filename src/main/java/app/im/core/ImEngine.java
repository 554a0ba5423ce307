/*
 * Creates, configures and starts the single native DPS engine for the process. getInstance builds
 * the instance lazily, and its constructor creates the engine and sends native log output to
 * Logger by level. startEngine applies app, device and server settings from ImConfig, installs a
 * token callback that relays the engine's token requests to the caller's AuthCodeCallback,
 * registers the core and interaction modules, then starts the engine. A successful start is passed
 * to every start listener, and a failed start goes to notifyError. getEngine throws until the
 * engine reports it has started.
 */
package app.im.core;

import android.content.pm.PackageManager;
import android.os.Build;

import app.bridge.listener.ImListener;
import app.common.log.Logger;
import app.im.callback.SuccessCallback;
import app.im.callback.interaction.AuthCodeCallback;
import app.util.system.DeviceIdUtil;

import com.alibaba.dingpaas.aim.AIMPubModule;
import com.alibaba.dingpaas.base.DPSAuthToken;
import com.alibaba.dingpaas.base.DPSAuthTokenExpiredReason;
import com.alibaba.dingpaas.base.DPSAuthTokenGotCallback;
import com.alibaba.dingpaas.base.DPSEngineStartListener;
import com.alibaba.dingpaas.base.DPSEnvType;
import com.alibaba.dingpaas.base.DPSError;
import com.alibaba.dingpaas.base.DPSLogLevel;
import com.alibaba.dingpaas.base.DPSModuleInfo;
import com.alibaba.dingpaas.base.DPSPubEngine;
import com.alibaba.dingpaas.base.DPSPubSettingService;
import com.alibaba.dingpaas.interaction.InteractionModule;

import im.core.ImConfig;
import im.core.ImSdk;

import java.io.File;
import java.util.Locale;

/**
 * Process-wide holder of the single native DPS engine. Listeners added through
 * addStartListener are told onSuccess when the engine start succeeds. A start failure goes
 * through notifyError instead.
 */
public final class ImEngine extends BaseListenerManager<SuccessCallback> implements ImListener {
    /**
     * Assigned once, inside the locked block of getInstance.
     */
    private static ImEngine instance;

    /**
     * Created in the constructor, so every later call on this instance works on the same native
     * engine.
     */
    private final DPSPubEngine engine;
    /**
     * Suffix added to the external cache directory to form the engine's data path, for example
     * "<externalCache>/im".
     */
    public static final String IM_DIR = "/im";

    /**
     * Called from the start listener's onSuccess with ImEngine.this, so the listeners of the
     * running instance are notified.
     */
    public static void notifyEngineStarted(ImEngine imEngine) {
        imEngine.notifyListenersSuccess();
    }

    /**
     * Walks the listeners held by BaseListenerManager, and each one gets onSuccess once, in
     * iteration order.
     */
    private void notifyListenersSuccess() {
        for (SuccessCallback success : listeners) {
            success.onSuccess();
        }
    }

    private ImEngine() {
        engine = DPSPubEngine.CreateDPSEngine();
        // native engine set log level and set log handler
        DPSPubEngine.SetLogHandler(DPSLogLevel.DPS_LOG_LEVEL_DEBUG, (level, msg) -> {
            switch (level) {
                case DPS_LOG_LEVEL_DEBUG: Logger.debug("IMLogHandler: " + msg); break;
                case DPS_LOG_LEVEL_INFO: Logger.info("IMLogHandler: " + msg); break;
                case DPS_LOG_LEVEL_WARNING: Logger.warn("IMLogHandler: " + msg); break;
                default: Logger.error("IMLogHandler: " + msg); break;
            }
        });
    }

    /**
     * Double-checked locking, so only the first caller builds the instance and with it the native
     * engine.
     */
    public static ImEngine getInstance() {
        if (instance == null) {
            synchronized (ImListener.class) {
                if (instance == null) {
                    instance = new ImEngine();
                }
            }
        }

        return instance;
    }

    /**
     * The expiry reason is not used, so each token request is handled the same way whatever its
     * cause.
     */
    private void onAuthTokenRequested(AuthCodeCallback authCodeCallback, String userId, DPSAuthTokenGotCallback tokenCallback, DPSAuthTokenExpiredReason reason) {
        requestAuthToken(userId, tokenCallback, authCodeCallback);
    }

    private void applySettings(DPSPubSettingService settings, ImConfig dictionary) {
        // Set required basic settings
        String cachePath = ImSdk.getApplication().getExternalCacheDir().getPath() + IM_DIR;
        File cacheDir = new File(cachePath);
        if (!cacheDir.exists()) {
            // mkdir creates only the final "im" directory, so the external cache directory above
            // it must already exist.
            cacheDir.mkdir();
        }
        String appName = (String) ImSdk.getApplication().getApplicationInfo()
                .loadLabel(ImSdk.getApplication().getPackageManager());
        String versionName = "";
        // If the package lookup throws, versionName keeps its initial value and the exception is
        // only printed, so the settings are still applied.
        try {
            versionName = ImSdk.getApplication().getPackageManager()
                    .getPackageInfo(ImSdk.getApplication().getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Set app key
        settings.setAppKey(dictionary.getAppKey());
        // Set app id
        settings.setAppID(dictionary.getAppId());
        // Set data path
        settings.setDataPath(cachePath);
        // Set device id
        settings.setDeviceId(DeviceIdUtil.getDeviceId(ImSdk.getApplication()));
        // Set app name
        settings.setAppName(appName);
        // Set app version
        settings.setAppVersion(versionName);
        // Set device name
        settings.setDeviceName(Build.MODEL);
        // Set device type
        settings.setDeviceType(Build.BRAND);
        // Set device Locale
        settings.setDeviceLocale(Locale.getDefault().getLanguage());
        // Set OS name
        settings.setOSName("Android");
        // Set OS version
        settings.setOSVersion(Build.VERSION.RELEASE);
        // Set env type
        settings.setEnvType(DPSEnvType.ENV_TYPE_ONLINE);
        // Set long link server address
        settings.setLonglinkServerAddress(dictionary.getLongLink());
        // Set file upload server address
        settings.setFileUploadServerAddress(dictionary.getAddress());
    }

    /**
     * Adapts the app's auth code flow to the engine's token callback. A failure passes its status
     * and description through unchanged, and a success wraps the access and refresh tokens into a
     * DPSAuthToken for the engine.
     */
    private void requestAuthToken(String userId, DPSAuthTokenGotCallback tokenCallback, AuthCodeCallback authTokenListener) {
        if (authTokenListener != null) {
            authTokenListener.requestAuthCode(userId, new AuthCodeCallback.AuthResultCallback() {
                @Override
                public void onAuthCodeFailed(int status, String description) {
                    tokenCallback.onFailure(status, description);
                }

                @Override
                public void onAuthCodeSuccess(String accessToken, String refreshToken) {
                    DPSAuthToken dpsAuthToken = new DPSAuthToken(accessToken, refreshToken);
                    tokenCallback.onSuccess(dpsAuthToken);
                }
            });
        }
    }

    public DPSPubEngine getEngine() {
        // Guards against use before a successful start, for example calling it right after
        // startEngine but before its start listener fires.
        if (!engine.isStarted()) {
            throw new IllegalStateException("Please call the startEngine fist");
        }
        return engine;
    }

    @Override
    public void addStartListener(SuccessCallback listener) {
        super.addListener(listener);
    }

    @Override
    public void removeStartListener(SuccessCallback listener) {
        super.removeListener(listener);
    }

    @Override
    public void startEngine(@org.jetbrains.annotations.NotNull ImConfig dictionary, AuthCodeCallback authTokenListener) {
        // get engine setting service
        DPSPubSettingService settings = engine.getSettingService();
        // Settings are applied before the modules are registered and before start, so the engine
        // starts with the app key, data path and server addresses already set.
        applySettings(settings, dictionary);

        // forward token requests to the auth token listener
        settings.setAuthTokenCallback(
                (String userId, DPSAuthTokenGotCallback tokenCallback, DPSAuthTokenExpiredReason reason) -> {
                    // The lambda captures the authTokenListener of this call, so each token
                    // request the engine makes after this is answered through that listener.
                    onAuthTokenRequested(authTokenListener, userId, tokenCallback, reason);
                });

        // Register the core and interaction modules
        DPSModuleInfo AIMModule = AIMPubModule.GetModuleInfo();
        DPSModuleInfo RoomModule = InteractionModule.getModuleInfo();
        // Both modules are registered before start, so the core and interaction services are part
        // of this start.
        engine.registerModule(AIMModule);
        engine.registerModule(RoomModule);

        // Start the engine and notify listeners of the result
        engine.start(
                new DPSEngineStartListener() {
                    @Override
                    public void onFailure(DPSError dpsError) {
                        Logger.debug("IMClient engine start onFailure: " + dpsError.toString());
                        // A failed start reaches error listeners only, and start listeners are not
                        // called.
                        notifyError(dpsError);
                    }

                    @Override
                    public void onSuccess() {
                        Logger.debug("IMClient engine start onSuccess");
                        notifyEngineStarted(ImEngine.this);
                    }
                });
    }
}
