/*
 * Sends custom analytics events through MobclickAgent, always against the application context from
 * BaseApp. Every variant ends in onEvent or onEventObject. The overloads differ only in how
 * attributes arrive: none, a ready string map, or a single key-value pair wrapped in a fresh map.
 */
package com.alibaba.digitalexpo.base.utils;

import com.alibaba.digitalexpo.base.BaseApp;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class MobUtils {
    private static final String KEY_TEST = "test";

    public static void test() {
        MobUtils.clickStatistics(KEY_TEST);
    }

    /**
     * 友盟打点统计
     */
    public static void clickStatistics(String key) {
        // Passes a null attribute map, so the event is recorded with no attributes.
        clickStatisticsWithParams(key, null);
    }

    /**
     * 友盟打点统计
     */
    public static void clickStatisticsWithParams(String key, HashMap<String, String> params) {
        MobclickAgent.onEvent(BaseApp.getApplication(), key, params);
    }

    /**
     * 友盟打点统计
     */
    public static void clickStatisticsWithParams(String key, String paramKey, String params) {
        HashMap<String, String> nMap = new HashMap<>();
        nMap.put(paramKey, params);
        MobclickAgent.onEvent(BaseApp.getApplication(), key, nMap);
    }

    /**
     * 友盟打点统计
     */
    public static void clickStatisticsOnEventObject(String key, String paramKey, Object params) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(paramKey, params);
        MobclickAgent.onEventObject(BaseApp.getApplication(), key, map);
    }
}
