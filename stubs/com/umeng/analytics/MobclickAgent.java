// Stand-in for the maker's Umeng analytics: keeps the events the app reports ("id params") in
// memory instead of sending them.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    private static final List<String> events = new ArrayList<>();

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        record(eventId, params);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        record(eventId, params);
    }

    private static synchronized void record(String eventId, Map<String, ?> params) {
        String event = eventId + " " + params;
        events.add(event);
        Log.i("MobclickAgent", event);
    }

    /**
     * Umeng's MobclickAgent has no getEvents; this one gives a copy of the events kept so far.
     */
    public static synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }
}
