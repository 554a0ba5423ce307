/*
 * Posts app notifications on two channels, but only while AppStatus counts no started activity.
 * init must run first: it stores the Application, gets the notification manager, creates the
 * channels on Android 8 and later, and caches the package name and the audio and vibrator
 * services. Each notify method builds a NotificationCompat builder, takes the next notifyId and
 * hands both to notify. The notify methods catch and print exceptions rather than throwing them.
 */
package app.notification;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.common.AppStatus;
import app.ui.util.ResUtil;

import com.alibaba.digitalexpo.base.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationHelper {
  public static final String msgChannelId = "msgNotification";
  public static final String defChannelId = "defNotification";
  @SuppressLint("StaticFieldLeak")
  private static NotificationHelper instance;
  private Application application;
  private NotificationManagerCompat notificationManager;
  public String packageName;
  public AudioManager audioManager;
  public Vibrator vibrator;

  private NotificationHelper() {
  }

  public static NotificationHelper getInstance() {
    if (instance == null) {
      synchronized (NotificationHelper.class) {
        if (instance == null) {
          instance = new NotificationHelper();
        }
      }

    }
    return instance;
  }

  /**
   * Starts at 1. Builders read it as the PendingIntent request code, then callers use the same
   * value as the notification id and increment it. Each notification thus gets its own id and its
   * own PendingIntent, whereas FLAG_UPDATE_CURRENT on a repeated request code with an equal intent
   * would overwrite the earlier extras.
   */
  public int notifyId = 1;

  /**
   * 创建全屏通知
   */
  private NotificationCompat.Builder buildFullScreenNotification(Intent fullScreenIntent, String title, String channelId) {
    String appName = application.getPackageManager().getApplicationLabel(application.getApplicationInfo()).toString();
    // The request code is the current notifyId, matching the id the caller assigns next.
    PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(application, notifyId, fullScreenIntent,
      PendingIntent.FLAG_UPDATE_CURRENT);
    // The app label fills the title and the passed title fills the ticker and body.
    // notifyFullScreen then replaces the body with its content, and the title too when its title
    // is non-empty.
    NotificationCompat.Builder notificationBuilder =
      new NotificationCompat.Builder(application, channelId)
        .setSmallIcon(application.getApplicationInfo().icon)
        .setContentTitle(appName)
        .setTicker(title)
        .setContentText(title)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setCategory("msg")
        .setWhen(System.currentTimeMillis())
        .setAutoCancel(true)
        .setFullScreenIntent(fullScreenPendingIntent, true);
    return notificationBuilder;
  }

  public void cancelAll() {
    if (notificationManager != null) {
      notificationManager.cancelAll();
    }
  }
/**
   * 显示默认通知
   **/
  public synchronized void notifyDefault(String content) {
    // Without a prior init, application is null, and the resulting NullPointerException from
    // buildNotification is caught and printed here.
    try {
      NotificationCompat.Builder builder = buildNotification(null, content, defChannelId);
      int mNotifyId = notifyId++;
      notify(mNotifyId, builder);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void init(Application application) {
    this.application = application;
    notificationManager = NotificationManagerCompat.from(application);
    // 创建渠道
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Channels exist only from Android 8, and older versions ignore the channel ids given to
      // builders. Both channels use default importance and take their names from string resources.
      NotificationChannel messageChannel = new NotificationChannel(msgChannelId, ResUtil.getAppString(R.string.notification_msg), NotificationManager.IMPORTANCE_DEFAULT);
      NotificationChannel channel = new NotificationChannel(defChannelId, ResUtil.getAppString(R.string.notification_default), NotificationManager.IMPORTANCE_DEFAULT);
      List<NotificationChannel> channels = new ArrayList<>();
      channels.add(channel);
      channels.add(messageChannel);
      notificationManager.createNotificationChannels(channels);
    }
    this.packageName = application.getApplicationInfo().packageName;
    audioManager = ((AudioManager) application.getSystemService(Context.AUDIO_SERVICE));
    vibrator = (Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE);
  }

  public synchronized void notifyMsg(String content) {
    try {
      NotificationCompat.Builder builder = buildNotification(null, content, msgChannelId);
      int mNotifyId = notifyId++;
      notify(mNotifyId, builder);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 显示通知
   */
  public synchronized void notify(int id, NotificationCompat.Builder notification) {
    // The notification is posted only when AppStatus counts no started activity. In the foreground
    // it is dropped, while the caller has still used up its id.
    try {
      //没有在前台就显示通知
      if (!AppStatus.getInstance().isForeground()) {
        //显示通知
        notificationManager.notify(id, notification.build());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 显示全屏通知
   */
  public synchronized void notifyFullScreen(Intent fullScreenIntent, String title, String content) {
    try {
      NotificationCompat.Builder builder = null;
      // An SDK above P means Android 10 and later; there the full-screen intent becomes an
      // ordinary tap action on a default-channel notification.
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
        //安卓10及以上不显示全屏通知
        builder = buildNotification(null, content, defChannelId);
        builder.setContentIntent(PendingIntent.getActivity(application, notifyId, fullScreenIntent,
          PendingIntent.FLAG_UPDATE_CURRENT));
      } else {
        builder = buildFullScreenNotification(fullScreenIntent, title, defChannelId);
      }
      // A non-empty title replaces the app-label title; content is always the body text.
      if (!TextUtils.isEmpty(title)) {
        builder.setContentTitle(title);
      }
      builder.setContentText(content);
      // The PendingIntent was already built with this same value, so the id and request code match.
      int mNotifyId = notifyId++;
      notify(mNotifyId, builder);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public synchronized void notifyWithTitle(String title, String content) {
    try {
      NotificationCompat.Builder builder = buildNotification(title, content, msgChannelId);
      int mNotifyId = notifyId++;
      notify(mNotifyId, builder);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private NotificationCompat.Builder buildNotification(String title, String content, String channelId) {
    PackageManager packageManager = application.getPackageManager();
    String appName;
    // A null or empty title falls back to the application label.
    if (TextUtils.isEmpty(title)) {
      appName = packageManager.getApplicationLabel(application.getApplicationInfo()).toString();
    } else {
      appName = title;
    }
    //跳转
    Intent intent = application.getPackageManager().getLaunchIntentForPackage(packageName);
    // getLaunchIntentForPackage returns null when the package has no launcher activity, so this
    // call then throws and the caller's catch handles it. The package restriction is cleared
    // before the intent is wrapped.
    intent.setPackage(null);
    // Tapping opens the launcher activity, and autoCancel removes the notification on tap.
    PendingIntent resultIntent = PendingIntent
      .getActivity(application, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(application, channelId).setSmallIcon(application.getApplicationInfo().icon)
      .setContentTitle(appName).setTicker(content)
      .setContentText(content).setWhen(System.currentTimeMillis()).setAutoCancel(true).setContentIntent(resultIntent);

    return notificationBuilder;
  }

}
