// Stand-in for the maker's push SDK: an activity opened by a clicked vendor-channel notification;
// it hands the notification to onSysNoticeOpened.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.sdk.android.push.popup.PopupNotifyClick;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PopupNotifyClick(this::onSysNoticeOpened).onCreate(this, getIntent());
    }

    public abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
