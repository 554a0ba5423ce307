/*
 * Wraps the cloud push SDK for the session layer. initPush registers the device, bindPushAccount
 * ties pushes to the current user and organization, and unbindPushAccount detaches them; the
 * remaining helpers clear notifications or set a launcher badge. Binding reads account and
 * organization info from UserSession, so it does nothing until both are loaded. A static flag
 * limits bind failures to a single unbind-then-rebind retry.
 */
package app.session;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.common.crypto.Md5Utils;
import app.common.log.Logger;
import app.notification.NotificationHelper;
import app.common.prefs.PrefsStore;
import app.ui.util.RomUtil;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

public class PushManager {

  /**
   * 绑定失败后解绑重试的标记
   */
  private static boolean unbindRetried = false;

  public static boolean isRetrying() {
    return unbindRetried;
  }

  /**
   * Returns the value just assigned, so a caller can set and test the flag in one expression.
   */
  public static boolean setRetrying(boolean retry) {
    return unbindRetried = retry;
  }

  /**
   * bind push service account
   */
  @SuppressWarnings("all")
  public static void bindPushAccount() {
    // Users who turned push off get no binding at all; the setting defaults to on and is re-read
    // on every call.
    if (!PrefsStore.getDefault().getBoolean("pushSetting", true)) {
      return;
    }

    // 消息推送绑定用户账号
    String userId = "";
    String organizationUserId = "";

    UserSession sign = UserSession.getInstance();

    if (sign.getAccountInfo() != null) {
      userId = sign.getAccountInfo().getUserId();
    }

    if (sign.getOrganizationInfo() != null) {
      organizationUserId = sign.getOrganizationInfo().getUserId();
    }

    // Both IDs must be non-empty; if either info object or ID is missing, the method returns
    // silently and schedules nothing.
    if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(organizationUserId)) {
      CloudPushService pushService = PushServiceFactory.getCloudPushService();

      // userid和organizationUserId的组合即为推消息的唯一标识
      String combinedUserId = userId + ":" + organizationUserId;
      Logger.log("PushManager comb " + "UserId: " + userId + " " + "organizationUserId: " + organizationUserId);
      // The push alias is the hash of the combined ID. For example, userId "u1" with organization
      // user "o2" gives "u1:o2", and that hash is bound, so the same user in another organization
      // gets a different alias.
      String cuMD5 = Md5Utils.encrypt(combinedUserId, null, false);
      Logger.log("PushManager comb MD5: " + cuMD5);

      pushService.bindAccount(cuMD5, new CommonCallback() {

        @Override
        public void onFailed(String errorCode, String errorMsg) {
          Logger.log("PushManager bindAccount onFailed: " + errorCode + " errorMsg: " + errorMsg);
          // Only the first failure starts a retry, because the flag is set before the unbind.
          // While the flag stays true, later failures, including a failed rebind, are only logged.
          // An unbind failure ends the retry quietly.
          if (!isRetrying()) {
            setRetrying(true);

            unbindPushAccount(new CommonCallback() {
              @Override
              public void onFailed(String s, String s1) {

              }

              @Override
              public void onSuccess(String s) {
                // The rebind goes through the whole method again, so it re-checks the push setting
                // and uses whatever session IDs are current when the unbind completes.
                bindPushAccount();
              }
            });
          }

        }

        @Override
        public void onSuccess(String msg) {
          Logger.log("PushManager bindAccount onSuccess: " + msg);
        }

      });
    }

  }

  /**
   * clear the notifications of the push service
   */
  public static void clearPushNotifications() {
    CloudPushService pushService = PushServiceFactory.getCloudPushService();
    pushService.clearNotifications();
    // Clears the SDK's own notifications and also those posted through NotificationHelper.
    NotificationHelper.getInstance().cancelAll();
  }

  /**
   * init the push service
   */
  public static void initPush(Application application) {

    final CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
    // Registration completes asynchronously. The device ID is logged only on success, and a
    // failure is logged without any retry.
    cloudPushService.register(application, new CommonCallback() {
      @Override
      public void onSuccess(String response) {
        Logger.logTag("PushRegister", "init cloudchannel success " + cloudPushService.getDeviceId());
      }

      @Override
      public void onFailed(String errorCode, String errorMessage) {
        Logger.logTag("PushRegister",
            "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:"
                + errorMessage);
      }
    });


  }

  public static void updateBadge(Context context, int count) {

    // Runs only when RomUtil.isEmui() is true; on other devices the count is ignored.
    if (!RomUtil.isEmui()) {
      return;
    }

    // The launcher provider call can be missing or can reject the request. Any exception is
    // printed and swallowed, so a badge update never fails its caller.
    try {
      Bundle bundle = new Bundle();
      bundle.putString("package", "com.alibaba.digitalexpo.workspace");
      bundle.putString("class", "com.alibaba.digitalexpo.workspace.splash.activity.SplashActivity");
      bundle.putInt("badgenumber", count);
      context.getContentResolver()
          .call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge",
              null, bundle);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * unbind the push service account
   */
  public static void unbindPushAccount(final CommonCallback callback) {
    // The callback is optional: logout passes null, while the bind retry passes one so the rebind
    // runs only after a successful unbind.
    PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
      @Override
      public void onFailed(String s, String s1) {
        Logger.log("PushManager unbind onFailed: " + s + " msg: " + s1);
        if (callback != null) {
          callback.onFailed(s, s1);
        }
      }

      @Override
      public void onSuccess(String s) {
        Logger.log("PushManager unbind onSuccess: " + s);
        if (callback != null) {
          callback.onSuccess(s);
        }
      }
    });
  }

}
