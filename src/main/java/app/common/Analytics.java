/*
 * Forwards analytics events to MobclickAgent, always passing the application context from BaseApp,
 * so callers need no Context of their own. Each helper either wraps one key and value in a new map
 * or passes the caller's map on as it is.
 */
package app.common;

import com.alibaba.digitalexpo.base.BaseApp;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class Analytics {
  private final static String DEBUG_EVENT_ID = "test";

  public static void onEvent(String eventId) {
    onEventWithMap(eventId, null);
  }

  /**
   * The value stays an Object and goes through MobclickAgent.onEventObject, unlike the string-only
   * maps the other helpers send.
   */
  public static void onEventObject(String eventId, String paramKey, Object value) {
    HashMap<String, Object> m = new HashMap<String, Object>();
    m.put(paramKey, value);
    MobclickAgent.onEventObject(BaseApp.getApplication(), eventId, m);
  }

  public static void onEventWithParam(String eventId, String paramKey, String paramValue) {
    HashMap<String, String> m = new HashMap<String, String>();
    m.put(paramKey, paramValue);
    MobclickAgent.onEvent(BaseApp.getApplication(), eventId, m);
  }

  public static void onEventWithMap(String eventId, HashMap<String, String> m) {
    MobclickAgent.onEvent(BaseApp.getApplication(), eventId, m);
  }

  public static void onTestEvent() {
    onEvent(DEBUG_EVENT_ID);
  }
}
