/*
 * Turns push extras into navigation and then closes itself. It is reached two ways: the push SDK's
 * onSysNoticeOpened callback hands over the extras map directly, and onCreate reads a JSON copy of
 * the map when the launching intent is marked with fromTypePushKey. Both paths go through
 * dispatchPushExtras and then call finish.
 */
package com.alibaba.digitalexpo.workspace.push;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.event.EventBusUtils;
import app.util.json.GsonUtils;
import app.common.log.Logger;
import app.router.Router;
import app.im.reception.ImBiz;

import com.alibaba.digitalexpo.workspace.task.bean.TaskInfo;
import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class BridgeActivity extends AndroidPopupActivity {

    /**
     * Marker value stored under "bridgeFromType"; onCreate only dispatches extras when the intent
     * carries it.
     */
    public static final String fromTypePushKey = "fromTypePush";

    /**
     * 自定义的弹窗
     */
    @Override
    public void onSysNoticeOpened(String title, String summary, Map<String, String> extMap) {
        dispatchPushExtras(this, extMap);
        finish();
    }

    /**
     * Only two push types act: "TASK" opens a live or review screen by the task's business id, and
     * "NEGOTIATION" calls ImBiz start and posts "eventJumpToMsg". For example, a TASK whose
     * push_context parses to primary "PROCESS" opens review details with that id; any other
     * primary, an empty context or a null parse result does nothing.
     */
    public static void dispatchPushExtras(Context context, Map<String, String> extMap) {
        if (extMap == null) {
            Logger.log("BridgeActivity extMap is Empty");
            return;
        }
        String pushType = extMap.get("push_type");
        String pushContext = extMap.get("push_context");
        Logger.log("BridgeActivity pushType: " + pushType + " context: " + pushContext);
        if (TextUtils.equals(pushType, "TASK") && !TextUtils.isEmpty(pushContext)) {
            TaskInfo task = GsonUtils.fromJson(pushContext, TaskInfo.class);
            if (task != null) {
                Bundle bundle = new Bundle();
                if (TextUtils.equals(task.getPrimary(), "LIVE")) {
                    bundle.putString("keyLiveId", task.getBusinessId());
                    Router.navigateWithBundle(context, "/app/liveActivity", bundle);
                } else if (TextUtils.equals(task.getPrimary(), "PROCESS")) {
                    bundle.putString("reviewBusinessId", task.getBusinessId());
                    Router.navigateWithBundle(context, "/app/reviewDetailsActivity", bundle);
                }
            }
        } else if (TextUtils.equals(pushType, "NEGOTIATION")) {
            ImBiz.getInstance().start();
            EventBusUtils.postEvent("eventJumpToMsg");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null && TextUtils.equals(extras.getString("bridgeFromType"), fromTypePushKey)) {
            String extra = extras.getString("keyDate");
            if (!TextUtils.isEmpty(extra)) {
                // The cast is unchecked; the TypeToken tells Gson to build a String-to-String map,
                // and a null result is handled by dispatchPushExtras.
                Map<String, String> extMap = (Map<String, String>) GsonUtils.fromJsonType(extra, new TypeToken<Map<String, String>>() {
                }.getType());
                dispatchPushExtras(this, extMap);
            }
        }
        // finish runs on every path, so the activity closes even when extras are missing or match
        // no push type.
        finish();
    }
}
