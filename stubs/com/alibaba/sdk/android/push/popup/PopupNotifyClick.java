// Stand-in for the maker's push SDK: reads a clicked vendor-channel notification from the intent
// that opened an activity. Such an intent carries "title", "summary" and the push's extra
// key/values as further string extras.
package com.alibaba.sdk.android.push.popup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class PopupNotifyClick {
    private final PopupNotifyClickListener listener;

    public PopupNotifyClick(PopupNotifyClickListener listener) {
        this.listener = listener;
    }

    public void onCreate(Activity activity, Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || extras.getString("title") == null) {
            return;
        }
        listener.onSysNoticeOpened(extras.getString("title"), extras.getString("summary"), extrasToMap(extras));
    }

    /**
     * The string extras other than title and summary.
     */
    public static Map<String, String> extrasToMap(Bundle extras) {
        Map<String, String> map = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && !key.equals("title") && !key.equals("summary")) {
                map.put(key, (String) value);
            }
        }
        return map;
    }

    public interface PopupNotifyClickListener {
        void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
    }
}
