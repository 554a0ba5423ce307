/*
 * Tracks whether any activity of the app is visible by counting lifecycle start and stop
 * callbacks. It also keeps two static values that other code sets and reads: an app status code
 * and a splash activity class. The single instance must be registered as the Application's
 * activity lifecycle callbacks for the count to move.
 */
package app.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * app 处于前台还是后台 监听器
 */
public class AppStatus implements Application.ActivityLifecycleCallbacks {
  public static final int STATUS_BACKGROUND = 0;
  public static final int STATUS_UNKNOWN = -1;
  /**
   * Starts at STATUS_UNKNOWN and changes only through setAppStatus; none of the lifecycle
   * callbacks here touch it.
   */
  private static int appStatus = STATUS_UNKNOWN;
  private static AppStatus instance;
  private static Class<?> splashActivity = null;

  private AppStatus() {

  }

  /**
   * app 状态
   */
  public static int getAppStatus() {
    return appStatus;
  }

  /**
   * 单例
   */
  public static AppStatus getInstance() {
    if (instance == null) {
      synchronized (AppStatus.class) {
        if (instance == null) {
          instance = new AppStatus();
        }
      }

    }
    return instance;
  }

  /**
   * 获取splash activity
   */
  public static Class<?> getSplashActivity() {
    return splashActivity;
  }

  /**
   * 设置app状态
   */
  public static void setAppStatus(int appStatus) {
    AppStatus.appStatus = appStatus;
  }

  /**
   * 设置splash activity
   */
  public static void setLaunchActivity(Class<?> splashActivity) {
    AppStatus.splashActivity = splashActivity;
  }

  /**
   * Each start adds one and each stop removes one, so the count equals the activities started but
   * not yet stopped. When switching from A to B, B starts before A stops, so the count stays above
   * zero.
   */
  private int activityCount = 0;

  public boolean isForeground() {
    return activityCount > 0;
  }

  @Override
  public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

  }

  @Override
  public void onActivityStarted(@NonNull Activity activity) {
    //没有更新AppStatus
    activityCount++;
  }

  @Override
  public void onActivityResumed(@NonNull Activity activity) {

  }

  @Override
  public void onActivityPaused(@NonNull Activity activity) {

  }

  @Override
  public void onActivityStopped(@NonNull Activity activity) {
    activityCount--;
  }

  @Override
  public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

  }

  @Override
  public void onActivityDestroyed(@NonNull Activity activity) {

  }
}
