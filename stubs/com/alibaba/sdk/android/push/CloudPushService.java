// Stand-in for the maker's push SDK: the push channel of this device. register gives the device a
// lasting id (kept in preferences); bindAccount/unbindAccount keep the account pushes go to. No
// push server is reached, so no push arrives by itself: a run delivers one with push().
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

public class CloudPushService {
    private static final String TAG = "CloudPushService";

    private String deviceId;
    private String account;

    /**
     * No server is reached, so this never calls onFailed, unlike the SDK, whose registration can
     * fail.
     */
    public void register(Context context, CommonCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("cloud_push", Context.MODE_PRIVATE);
        deviceId = prefs.getString("deviceId", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("deviceId", deviceId).apply();
        }
        Log.i(TAG, "registered " + deviceId);
        callback.onSuccess("success");
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAccount() {
        return account;
    }

    public void bindAccount(String account, CommonCallback callback) {
        if (deviceId == null) {
            callback.onFailed("NOT_REGISTERED", "register the push service before binding an account");
            return;
        }
        this.account = account;
        Log.i(TAG, "bound account " + account);
        callback.onSuccess(account);
    }

    public void unbindAccount(CommonCallback callback) {
        Log.i(TAG, "unbound account " + account);
        account = null;
        if (callback != null) {
            callback.onSuccess("success");
        }
    }

    /**
     * The push server's side: a notification pushed to an account reaches this device, as a broadcast
     * to the app's MessageReceivers that its manifest declares, only while the device is registered
     * and bound to that account. Answers whether it was delivered.
     */
    public boolean push(Context context, String account, String title, String summary, Map<String, String> extras) throws Exception {
        if (deviceId == null || !account.equals(this.account)) {
            return false;
        }
        PackageInfo app = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
        for (ActivityInfo receiver : app.receivers) {
            if (MessageReceiver.class.isAssignableFrom(Class.forName(receiver.name))) {
                Intent intent = new Intent().setClassName(context, receiver.name);
                for (Map.Entry<String, String> extra : extras.entrySet()) {
                    intent.putExtra(extra.getKey(), extra.getValue());
                }
                context.sendBroadcast(intent.putExtra("title", title).putExtra("summary", summary));
            }
        }
        return true;
    }

    /**
     * This stand-in posts no notifications of its own, so there are none to clear.
     */
    public void clearNotifications() {
    }
}
