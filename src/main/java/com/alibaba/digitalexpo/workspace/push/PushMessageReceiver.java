/*
 * Receives push callbacks from the push SDK and acts only in onNotification, which shows a
 * full-screen notification whose intent opens BridgeActivity with the push extras. The remaining
 * callbacks are left empty. The extras travel as a JSON string so that BridgeActivity can rebuild
 * the map in onCreate.
 */
package com.alibaba.digitalexpo.workspace.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.notification.NotificationHelper;
import app.util.json.GsonUtils;
import app.common.log.Logger;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public class PushMessageReceiver extends MessageReceiver {

    /**
     * The intent carries the marker BridgeActivity checks under "bridgeFromType" and the
     * serialized map under "keyDate"; both keys must match what BridgeActivity.onCreate reads.
     */
    private Intent buildBridgeIntent(Context context, Map<String, String> extraMap) {
        Intent intent = new Intent(context, BridgeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("bridgeFromType", BridgeActivity.fromTypePushKey);
        String json = GsonUtils.toJson(extraMap);
        bundle.putString("keyDate", json);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Logger.log("PushMessageReceiver: " + title);
        NotificationHelper.getInstance().notifyFullScreen(buildBridgeIntent(context, extraMap), title, summary);
    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        // 通知打开回调
    }

    @Override
    public void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        // 通知点击回调
    }

    @Override
    public void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        // 应用内通知到达回调
    }

    @Override
    public void onNotificationRemoved(Context context, String messageId) {
        // 通知删除回调
    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        // 消息回调
    }
}
