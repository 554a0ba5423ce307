// Stand-in for the maker's push SDK: receives a pushed notification as a broadcast carrying
// "title", "summary" and the extra key/values as string extras, and hands it to onNotification.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.alibaba.sdk.android.push.popup.PopupNotifyClick;

import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null && extras.getString("title") != null) {
            onNotification(context, extras.getString("title"), extras.getString("summary"), PopupNotifyClick.extrasToMap(extras));
        }
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl);

    protected abstract void onNotificationRemoved(Context context, String messageId);

    protected abstract void onMessage(Context context, CPushMessage message);
}
