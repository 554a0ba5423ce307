/*
 * Binds the device's push service to an account id, with one recovery attempt: if binding fails,
 * the current account is unbound and the same uid is bound again. The static retry flag allows
 * this recovery only once per process, whichever uid is used.
 */
package com.alibaba.digitalexpo.workspace.push;

import android.text.TextUtils;

import com.alibaba.digitalexpo.base.utils.log.Logs;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

public class PushManager {

    /**
     * Set on the first bind failure and never cleared here, so every later failure is only logged.
     */
    private static boolean retry = false;

    public static void bindAccount(final String uid) {
        // An empty or null uid is ignored without calling the push service.
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        PushServiceFactory.getCloudPushService().bindAccount(uid, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Logs.d("PushManager bindAccount onSuccess: " + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                Logs.d("PushManager bindAccount onFailed: " + errorCode + " errorMsg: " + errorMsg);
                if (!retry) {
                    retry = true;
                    // Unbinds whatever account is bound and rebinds the same uid on success; if
                    // unbinding fails, nothing further happens.
                    PushManager.unbindAccount(new CommonCallback() {
                        @Override
                        public void onSuccess(String s) {
                            bindAccount(uid);
                        }

                        @Override
                        public void onFailed(String s, String s1) {

                        }
                    });
                }
            }
        });
    }

    /**
     * Passes straight through to the push service, whose result goes to the caller's callback.
     */
    public static void unbindAccount(CommonCallback callback) {
        PushServiceFactory.getCloudPushService().unbindAccount(callback);
    }

}
