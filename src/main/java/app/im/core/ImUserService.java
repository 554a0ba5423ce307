/*
 * Singleton that runs one user's IM session on the shared engine and relays its auth events to
 * registered InteractionListeners. login looks up or creates the per-user DPS manager, registers
 * this object as an auth listener and starts the login. A local login resolves the AIM and
 * interaction modules and starts the conversation, message and interaction services, while a
 * kickout or an auth-code failure tears those services down. logout clears the services, logs out,
 * and on success releases the manager and sets dpsManager to null. The module getters resolve
 * lazily from getUserId, so they need dpsManager to be set first.
 */
package app.im.core;

import app.util.collection.CollectionUtils;
import app.common.log.Logger;
import im.core.ImException;
import app.bridge.listener.ConversationListener;
import app.im.callback.SuccessCallback;
import app.im.callback.interaction.InteractionListener;

import com.alibaba.dingpaas.aim.AIMMediaService;
import com.alibaba.dingpaas.aim.AIMPubConvService;
import com.alibaba.dingpaas.aim.AIMPubModule;
import com.alibaba.dingpaas.aim.AIMPubMsgService;
import com.alibaba.dingpaas.base.DPSAuthListener;
import com.alibaba.dingpaas.base.DPSAuthService;
import com.alibaba.dingpaas.base.DPSConnectionStatus;
import com.alibaba.dingpaas.base.DPSError;
import com.alibaba.dingpaas.base.DPSLogoutListener;
import com.alibaba.dingpaas.base.DPSPubEngine;
import com.alibaba.dingpaas.base.DPSPubManager;
import com.alibaba.dingpaas.base.DPSPubManagerCreateListener;
import com.alibaba.dingpaas.base.DPSReleaseManagerListener;
import com.alibaba.dingpaas.interaction.InteractionMessageServiceInterface;
import com.alibaba.dingpaas.interaction.InteractionModule;
import com.alibaba.dingpaas.interaction.InteractionRoomServiceInterface;

public final class ImUserService extends BaseListenerManager<InteractionListener> implements DPSAuthListener, ConversationListener {

    /**
     * Created lazily by getInstance; the private constructor leaves getInstance as the only way to
     * obtain it.
     */
    private static ImUserService instance;
    // Cookie
    private String cookie;
    // IM主引擎
    private DPSPubManager dpsManager;
    // dps引擎
    private final ImEngine engineHolder = ImEngine.getInstance();
    /**
     * Both modules are cached per user: initServices sets them on a local login, and the lazy
     * getters set them on first use.
     */
    private InteractionModule interactionModule;
    private AIMPubModule aimModule;
    public static ImUserService getInstance() {
        if (instance == null) {
            // The second null check inside the class lock stops two threads that both see null on
            // the first call from each constructing an instance.
            synchronized (ImUserService.class) {
                if (instance == null) {
                    instance = new ImUserService();
                }
            }
        }
        return instance;
    }

    private ImUserService() {
    }


    /**
     * 创建Engine中的dpsManager
     */
    private void createDpsManager(final String uid) {
        Logger.log("IMUserService createDPSManager: " + uid);
        DPSPubEngine engine = engineHolder.getEngine();
        dpsManager = engine.getDPSManager(uid);
        // If the engine already holds a manager for this uid, it is reused and login starts at
        // once; otherwise a manager is created asynchronously and login starts from the success
        // callback.
        if (dpsManager != null) {
            login();
            return;
        }
        engine.createDPSManager(uid, new DPSPubManagerCreateListener() {
            @Override
            public void onFailure(DPSError dpsError) {
                Logger.log("IMUserService createDPSManager onFailure: " + dpsError.toString());
                // A failed creation reaches every InteractionListener through notifyError, and no
                // login is attempted.
                notifyError(dpsError);
            }

            @Override
            public void onSuccess(DPSPubManager dpsPubManager) {// 创建成功后login
                Logger.log("IMUserService createDPSManager: success: " + uid);
                dpsManager = dpsPubManager;
                // The listener is registered before login so that auth events from this login,
                // such as onLocalLogin, reach this service.
                dpsManager.getAuthService().addListener(ImUserService.this);
                Logger.log("IMUserService createDPSManager: success isLogin: " + isLocalLogin());
                login();
            }
        });
    }

    /**
     * Each notify helper returns early when the list is empty and otherwise calls the matching
     * listener method in the order the listeners were added.
     */
    private void notifyConnectionStatus(int status) {
        if (CollectionUtils.isEmpty(listeners)) {
            return;
        }
        for (InteractionListener listener : listeners) {
            listener.onStatusChanged(status);
        }
    }

    private void notifyDeviceStatus(int type, int deviceType, int status, long userAgents) {
        if (CollectionUtils.isEmpty(listeners)) {
            return;
        }
        for (InteractionListener listener : listeners) {
            listener.onDeviceStatus(type, deviceType, status, userAgents);
        }
    }

    private void notifyKickout(String msg) {
        if (CollectionUtils.isEmpty(listeners)) {
            return;
        }
        for (InteractionListener listener : listeners) {
            listener.onKickout(msg);
        }
    }

    private void notifyLocalLogin() {
        if (CollectionUtils.isEmpty(listeners)) {
            return;
        }
        for (InteractionListener listener : listeners) {
            listener.onLocalLogin();
        }
    }


    private void initServices() {
        // The modules are resolved before the three services start, using the user id of the
        // manager that has just logged in.
        aimModule = AIMPubModule.GetModuleInstance(this.getUserId());
        interactionModule = InteractionModule.getInteractionManager(this.getUserId());
        ConversationService.getInstance().onInit();
        ImMessageService.getInstance().onInit();
        InteractionService.getInstance().onInit();
    }


    private void clearServices() {
        // The three services are stopped first, and then every conversation and message listener
        // is removed from the AIM services; the null checks cover a session whose AIM module could
        // not be resolved.
        ConversationService.getInstance().onDestroy();
        ImMessageService.getInstance().onDestroy();
        InteractionService.getInstance().onDestroy();
        if (getConvService() != null) {
            getConvService().removeAllConvChangeListener();
            getConvService().removeAllConvListListener();
        }
        if (getMsgService() != null) {
            getMsgService().removeAllMsgChangeListener();
            getMsgService().removeAllMsgListener();
        }
    }

    private void login() {
        // dpsManager must be non-null here; both callers set it just before calling.
        dpsManager.getAuthService().login();
    }

    private void releaseDpsManager(SuccessCallback callback) {
        DPSPubEngine engine = engineHolder.getEngine();
        if (engine == null) {
            return;
        }
        // dpsManager is set to null only when the release succeeds; if there is no engine, the
        // method returns without calling the callback.
        engine.releaseDPSManager(getUserId(), new DPSReleaseManagerListener() {
            @Override
            public void onFailure(DPSError dpsError) {
                if (callback != null) {
                    callback.onFailure(dpsError.code, ImException.fromDpsError(dpsError));
                }
            }

            @Override
            public void onSuccess() {
                dpsManager = null;
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }


    /**
     * Each service getter returns null when its module cannot be resolved, so callers must check
     * for null.
     */
    public AIMPubConvService getConvService() {
        if (getAimModule() == null) {
            return null;
        }
        return aimModule.getConvService();
    }

    @Override
    public void addAuthListener(InteractionListener callback) {
        super.addListener(callback);
    }

    public AIMMediaService getMediaService() {
        if (getAimModule() == null) {
            return null;
        }
        return aimModule.getMediaService();
    }

    public InteractionMessageServiceInterface getInteractionMessageService() {
        if (getInteractionModule() == null) {
            return null;
        }
        return interactionModule.getMessageService();
    }

    public AIMPubMsgService getMsgService() {
        if (getAimModule() == null) {
            return null;
        }
        return aimModule.getMsgService();
    }

    @Override
    public void removeAuthListener(InteractionListener callback) {
        super.removeListener(callback);
    }

    public InteractionRoomServiceInterface getInteractionRoomService() {
        if (getInteractionModule() == null) {
            return null;
        }
        return interactionModule.getRoomService();
    }

    @Override
    public String getCookie() {
        return cookie;
    }

    @Override
    public void logout(SuccessCallback callback) {
        // Without a manager or an auth service, the callback receives code -1 and a "Not logged
        // in" exception, and nothing else changes.
        if (dpsManager == null) {
            if (callback != null) {
                callback.onFailure(-1, ImException.fromMessage("Not logged in"));
            }
            return;
        }
        DPSAuthService authService = dpsManager.getAuthService();
        if (authService == null) {
            if (callback != null) {
                callback.onFailure(-1, ImException.fromMessage("Not logged in"));
            }
            return;
        }
        // 清除服务
        clearServices();
        authService.logout(new DPSLogoutListener() {
            @Override
            public void onFailure(DPSError dpsError) {
                if (callback != null) {
                    callback.onFailure(dpsError.code, ImException.fromDpsError(dpsError));
                }
            }

            @Override
            public void onSuccess() {
                // A successful logout leads on to releasing the manager; the callback's onSuccess
                // runs only after that release also succeeds.
                releaseDpsManager(callback);
            }
        });
    }


    @Override
    public void login(String uid) {
        Logger.log("IMUserService onLogin: " + uid);

        DPSPubEngine engine = engineHolder.getEngine();
        dpsManager = engine.getDPSManager(uid);
        if (dpsManager == null) {
            createDpsManager(uid);
        } else {
            // 已创建dpsManager，直接login, 监听登录状态
            dpsManager.getAuthService().addListener(this);
            login();
        }

    }

    @Override
    public String getUserId() {
        // With no manager, the user id is an empty string, and the lazy module getters use that
        // value.
        if (dpsManager == null) {
            return "";
        }
        return dpsManager.getUserId();
    }

    @Override
    public void onConnectionStatusChanged(DPSConnectionStatus dpsConnectionStatus) {
        Logger.log("IMUserService dpsAuthListener onConnectionStatusChanged: " + dpsConnectionStatus);
        // The enum status is passed to listeners as its integer value.
        notifyConnectionStatus(dpsConnectionStatus.getValue());
    }

    @Override
    public void onDeviceStatus(int type, int deviceType, int status, long time) {
        Logger.log("IMUserService dpsAuthListener onDeviceStatus:  type: " + type + " deviceType: " + deviceType + " status: " + status);
        notifyDeviceStatus(type, deviceType, status, time);
    }

    @Override
    public void onGetAuthCodeFailed(int code, String msg) {
        Logger.log("IMUserService dpsAuthListener onGetAuthCodeFailed:  code: " + code + " msg:" + msg);
        // Listeners are told about the failure first, and the services are then stopped.
        notifyFailure(code, msg);
        clearServices();
    }

    @Override
    public void onKickout(String msg) {
        notifyKickout(msg);
        clearServices();
    }

    @Override
    public void onLocalLogin() {
        Logger.log("IMUserService dpsAuthListener onLocalLogin: ");
        // The services are started before listeners hear of the login, so a listener reacting to
        // onLocalLogin finds them already running.
        initServices();
        notifyLocalLogin();
    }

    @Override
    public void onMainServerCookieRefresh(String newCookie) {
        // Only stored; getCookie returns the latest value.
        cookie = newCookie;
    }

    @Override
    public boolean isLocalLogin() {
        // The checks short-circuit, so a missing manager or auth service counts as not logged in.
        return dpsManager != null && dpsManager.getAuthService() != null && dpsManager.getAuthService().isLocalLogin();
    }

    private InteractionModule getInteractionModule() {
        // Resolves the module only when initServices has not already done so; later calls return
        // the cached module.
        if (interactionModule == null) {
            interactionModule = InteractionModule.getInteractionManager(this.getUserId());
        }
        return interactionModule;
    }

    private AIMPubModule getAimModule() {
        if (aimModule == null) {
            aimModule = AIMPubModule.GetModuleInstance(this.getUserId());
        }
        return aimModule;
    }
}
