// Stand-in for the maker's DPS base SDK (engine, auth, settings): plain Java, in-process; see DPSPubEngine.
package com.alibaba.dingpaas.base;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Login asks the app for a token through the settings' auth token callback; a token with an
 * access part signs the user in (the access token becomes the server cookie), anything else
 * fails with the code and reason given.
 */
public final class DPSAuthService {
    private final String uid;
    private final DPSPubSettingService settings;
    private final CopyOnWriteArrayList<DPSAuthListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean localLogin;

    DPSAuthService(String uid, DPSPubSettingService settings) {
        this.uid = uid;
        this.settings = settings;
    }

    public void addListener(DPSAuthListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean isLocalLogin() {
        return localLogin;
    }

    public void login() {
        DPSDispatcher.post(() -> {
            for (DPSAuthListener listener : listeners) {
                listener.onConnectionStatusChanged(DPSConnectionStatus.CS_AUTHING);
            }
            DPSAuthTokenCallback tokenCallback = settings.authTokenCallback;
            if (tokenCallback == null) {
                failed(-1, "no auth token callback");
                return;
            }
            tokenCallback.onCallback(uid, new DPSAuthTokenGotCallback() {
                @Override
                public void onSuccess(DPSAuthToken token) {
                    if (token == null || token.accessToken == null || token.accessToken.isEmpty()) {
                        failed(-1, "empty auth token");
                        return;
                    }
                    DPSDispatcher.post(() -> {
                        localLogin = true;
                        for (DPSAuthListener listener : listeners) {
                            listener.onConnectionStatusChanged(DPSConnectionStatus.CS_AUTHED);
                            listener.onMainServerCookieRefresh(token.accessToken);
                            listener.onLocalLogin();
                        }
                    });
                }

                @Override
                public void onFailure(int code, String reason) {
                    failed(code, reason);
                }
            }, DPSAuthTokenExpiredReason.TOKEN_EMPTY);
        });
    }

    private void failed(int code, String reason) {
        DPSDispatcher.post(() -> {
            for (DPSAuthListener listener : listeners) {
                listener.onGetAuthCodeFailed(code, reason);
            }
        });
    }

    public void logout(DPSLogoutListener listener) {
        DPSDispatcher.post(() -> {
            localLogin = false;
            for (DPSAuthListener authListener : listeners) {
                authListener.onConnectionStatusChanged(DPSConnectionStatus.CS_UNCONNECTED);
            }
            if (listener != null) {
                listener.onSuccess();
            }
        });
    }
}
