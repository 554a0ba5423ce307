/*
 * Accepts the push SDK's system-notice-opened callback and ignores it, reading no title, summary
 * or extras.
 */
package com.alibaba.digitalexpo.workspace.push;

import com.alibaba.sdk.android.push.AndroidPopupActivity;

import java.util.Map;

public class PushPopupActivity extends AndroidPopupActivity {

    @Override
    public void onSysNoticeOpened(String title, String summary, Map<String, String> extMap) {
    }

}
