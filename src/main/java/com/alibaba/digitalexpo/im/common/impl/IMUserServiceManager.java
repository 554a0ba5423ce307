/*
 * Drives login and logout of one user's DPS manager and relays its auth events to registered
 * OnIMAuthListener instances. onLogin reuses the engine's manager for the uid or creates one,
 * attaches this object as auth listener and calls login. The auth callbacks then set isLogin and
 * attach or detach the message and conversation singletons. onLogout detaches those singletons,
 * logs out and then releases the manager for mUid, reporting each step's failure to the caller's
 * listener.
 */
package com.alibaba.digitalexpo.im.common.impl;

import com.alibaba.digitalexpo.base.utils.log.Logs;
import com.alibaba.digitalexpo.im.common.listener.OnIMAuthListener;
import com.alibaba.digitalexpo.im.common.listener.OnIMEventListener;
import com.alibaba.digitalexpo.im.common.service.IMUserService;
import com.alibaba.dingpaas.base.DPSAuthListener;
import com.alibaba.dingpaas.base.DPSAuthService;
import com.alibaba.dingpaas.base.DPSConnectionStatus;
import com.alibaba.dingpaas.base.DPSError;
import com.alibaba.dingpaas.base.DPSLogoutListener;
import com.alibaba.dingpaas.base.DPSPubEngine;
import com.alibaba.dingpaas.base.DPSPubManager;
import com.alibaba.dingpaas.base.DPSPubManagerCreateListener;
import com.alibaba.dingpaas.base.DPSReleaseManagerListener;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class IMUserServiceManager implements IMUserService, DPSAuthListener {

    public static IMUserServiceManager getInstance() {
        if (sInstance == null) {
            synchronized (IMUserServiceManager.class) {
                if (sInstance == null) {
                    sInstance = new IMUserServiceManager();
                }
            }
        }
        return sInstance;
    }

    private static IMUserServiceManager sInstance;

    /**
     * Set by onLogin or by manager creation, and not cleared on logout. getLoginUser therefore
     * still works after a successful logout.
     */
    public DPSPubManager mDPSPubManager;

    /**
     * Becomes true only in onLocalLogin and false after logout success, kickout or auth-code
     * failure. It decides whether onLogin starts a fresh login or only re-registers listeners.
     */
    private final AtomicBoolean isLogin = new AtomicBoolean(false);

    private final CopyOnWriteArrayList<OnIMAuthListener> listeners = new CopyOnWriteArrayList<>();

    private IMUserServiceManager() {
    }

    @Override
    public void registerAuthListener(OnIMAuthListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private String mUid;

    /**
     * There are three cases. With no manager, one is created asynchronously. With a manager that
     * is not logged in, this object is added as auth listener and login starts. With a manager
     * already logged in, only the message and conversation listeners are attached again for uid.
     */
    @Override
    public void onLogin(String uid) {
        Logs.d("IMUserService onLogin: " + uid);
        mUid = uid;
        mDPSPubManager = IMEngineServiceManager.getInstance().getAIMEngine().getDPSManager(uid);
        //不为空表示已经登录成功过，重新拉起登录并注册两个监听
        if (mDPSPubManager == null) {
            createDPSManager(uid);
        } else {
            if (!isLogin()) {
                //监听auth状态
                mDPSPubManager.getAuthService().addListener(this);
                //真正开始登录
                realLogin();
            } else {
                Logs.d("IMUserService onLogin: singed ");
                IMMsgServiceManager.getInstance().registerMsgListener(uid);
                IMConversationServiceManager.getInstance().registerConversationListener(uid);
            }
        }
    }

    /**
     * With no manager or auth service, the caller gets -1 "no signed in". The message and
     * conversation listeners are detached before logout is requested, so they stay detached even
     * if logout fails. On success, isLogin is cleared before the manager is released.
     */
    @Override
    public void onLogout(final OnIMEventListener onLogoutListener) {
        if (mDPSPubManager == null) {
            if (onLogoutListener != null) {
                onLogoutListener.onFailure(-1, new Throwable("no signed in"));
            }
            return;
        }
        final DPSAuthService dpsAuthService = mDPSPubManager.getAuthService();
        if (dpsAuthService == null) {
            if (onLogoutListener != null) {
                onLogoutListener.onFailure(-1, new Throwable("no signed in"));
            }
            return;
        }
        IMConversationServiceManager.getInstance().unregisterConversationListener();
        IMMsgServiceManager.getInstance().unregisterMsgListener();

        dpsAuthService.logout(new DPSLogoutListener() {
            @Override
            public void onSuccess() {
                isLogin.set(false);
                release(onLogoutListener);
            }

            @Override
            public void onFailure(DPSError dpsError) {
                if (onLogoutListener != null) {
                    onLogoutListener.onFailure(dpsError.code, new Throwable(dpsError.getReason()));
                }
            }
        });
    }

    /**
     * If the engine is null, this returns without calling onLogoutListener. Only a successful
     * release clears mUid and reports success.
     */
    private void release(final OnIMEventListener onLogoutListener) {
        //释放DPSManager
        final DPSPubEngine aimEngine = IMEngineServiceManager.getInstance().getAIMEngine();
        if (aimEngine == null) {
            return;
        }
        aimEngine.releaseDPSManager(mUid, new DPSReleaseManagerListener() {
            @Override
            public void onSuccess() {
                mUid = null;
                if (onLogoutListener != null) {
                    onLogoutListener.onSuccess();
                }
            }

            @Override
            public void onFailure(DPSError dpsError) {
                if (onLogoutListener != null) {
                    onLogoutListener.onFailure(dpsError.code, new Throwable(dpsError.getReason()));
                }
            }
        });
    }

    @Override
    public void unregisterAuthListener(OnIMAuthListener listener) {
        listeners.remove(listener);
    }

    /**
     * A manager that already exists for uid is reused and logged in, skipping listener attachment.
     * Otherwise creation is asynchronous, and on success this attaches the auth listener and the
     * message and conversation listeners before logging in. A creation failure reaches listeners
     * through onGetAuthCodeFailed.
     */
    private void createDPSManager(final String uid) {
        Logs.d("IMUserService createDPSManager: " + uid);
        final DPSPubEngine aimEngine = IMEngineServiceManager.getInstance().getAIMEngine();
        mDPSPubManager = aimEngine.getDPSManager(uid);
        if (mDPSPubManager != null) {
            if (!isLogin()) {
                realLogin();
            }
            return;
        }
        aimEngine.createDPSManager(uid, new DPSPubManagerCreateListener() {
            @Override
            public void onSuccess(DPSPubManager dpsPubManager) {
                Logs.d("IMUserService createDPSManager: success: " + uid);

                mDPSPubManager = dpsPubManager;
                mDPSPubManager.getAuthService().addListener(IMUserServiceManager.this);
                IMMsgServiceManager.getInstance().registerMsgListener(uid);
                IMConversationServiceManager.getInstance().registerConversationListener(uid);

                if (!isLogin()) {
                    realLogin();
                }
            }

            @Override
            public void onFailure(DPSError dpsError) {
                Logs.d("IMUserService createDPSManager onFailure: " + dpsError.toString());
                if (listeners.isEmpty()) {
                    return;
                }
                for (OnIMAuthListener listener : listeners) {
                    listener.onGetAuthCodeFailed(dpsError.code, dpsError.getReason());
                }
            }
        });
    }

    /**
     * Requires mDPSPubManager to be set. isLogin is not changed here; only the auth callbacks
     * below update it.
     */
    private void realLogin() {
        mDPSPubManager.getAuthService().login();
    }

    @Override
    public boolean isLogin() {
        return isLogin.get();
    }

    /**
     * Throws when no manager has been obtained. buildTextMessage and onLocalLogin rely on it.
     */
    public String getLoginUser() {
        if (mDPSPubManager == null) {
            throw new IllegalStateException("Please login fist!");
        }
        return mDPSPubManager.getUserId();
    }

    @Override
    public void onConnectionStatusChanged(DPSConnectionStatus dpsConnectionStatus) {
        Logs.d("IMUserService dpsAuthListener onConnectionStatusChanged: " + dpsConnectionStatus);
        if (listeners.isEmpty()) {
            return;
        }
        for (OnIMAuthListener listener : listeners) {
            // The SDK status enum is passed on as its integer value.
            listener.onConnectionStatusChanged(dpsConnectionStatus.getValue());
        }
    }


    @Override
    public void onGetAuthCodeFailed(int i, String s) {
        Logs.d("IMUserService dpsAuthListener onGetAuthCodeFailed:  code: " + i + " msg:" + s);
        // Only the conversation listener is detached here; the message listener stays attached.
        // Listeners are notified before isLogin is cleared.
        IMConversationServiceManager.getInstance().unregisterConversationListener();
        if (!listeners.isEmpty()) {
            for (OnIMAuthListener listener : listeners) {
                listener.onGetAuthCodeFailed(i, s);
            }
        }
        isLogin.set(false);
    }

    @Override
    public void onLocalLogin() {
        Logs.d("IMUserService dpsAuthListener onLocalLogin: ");
        // Listeners are notified before isLogin becomes true, so an isLogin() check inside their
        // callback still returns false. Conversation and message listeners are then attached using
        // the manager's own user id.
        if (!listeners.isEmpty()) {
            for (OnIMAuthListener listener : listeners) {
                listener.onLocalLogin();
            }
        }
        IMConversationServiceManager.getInstance().registerConversationListener(getLoginUser());
        IMMsgServiceManager.getInstance().registerMsgListener(getLoginUser());
        isLogin.set(true);
    }

    @Override
    public void onKickout(String s) {
        // Listeners hear the kickout first, then the conversation listener is detached and isLogin
        // cleared; the message listener stays attached.
        if (!listeners.isEmpty()) {
            for (OnIMAuthListener listener : listeners) {
                listener.onKickout(s);
            }
        }
        IMConversationServiceManager.getInstance().unregisterConversationListener();
        isLogin.set(false);
    }

    @Override
    public void onDeviceStatus(int i, int i1, int i2, long l) {
        // All four values are forwarded, although the last one is not logged.
        Logs.d("IMUserService dpsAuthListener onDeviceStatus: " + " type: " + i + " deviceType: " + i1 + " status: " + i2);
        if (!listeners.isEmpty()) {
            for (OnIMAuthListener listener : listeners) {
                listener.onDeviceStatus(i, i1, i2, l);
            }
        }
    }

    @Override
    public void onMainServerCookieRefresh(String s) {

    }
}
