/*
 * Runs as a WorkManager job that downloads one URL to a local file path, following HTTP redirects
 * by hand, and reports progress as a broadcast limited to this package and, unless force mode is
 * on, as one replaceable notification. doWork first copies the input Data into instance fields and
 * prepares the notification channel, then downloadFile drives the transfer. downloadFile calls
 * sendStatusUpdate at the start, at spaced progress steps and once at the end. The fields
 * lastProgress and lastUpdateTime persist across those calls so repeated or too-frequent updates
 * are suppressed. Cancellation is detected through isStopped and reported as a stopped status, not
 * as an exception.
 */
package com.alibaba.digitalexpo.workspace.update;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.common.log.Logger;
import app.download.FileOpener;
import app.ui.util.ResUtil;

import com.alibaba.digitalexpo.workspace.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DownloadWorker extends Worker {
    public static final String URL_EXTRA = "url";
    public static final String SAVE_PATH_EXTRA = "savePath";
    public static final String IS_FORCE_EXTRA = "isForce";
    public static final String SHOW_NOTIFICATION_EXTRA = "showNotification";
    private static final String LOG_TAG = "DownloadWorker";
    /**
     * Bytes read per chunk; each chunk is written at once, so memory use stays at this size
     * whatever the file length.
     */
    private static final int BUFFER_SIZE = 4096;
    /**
     * Percentage gain, beyond the last reported value, that must be exceeded before another
     * progress update goes out; e.g. after 10% the next report fires at 16% or at 100%.
     */
    private static final int PROGRESS_STEP = 5;
    /**
     * Captures the value after charset= without regard to case, skipping an optional opening quote
     * and stopping at whitespace, a semicolon or a quote; for text/html; charset="utf-8" group 1
     * is utf-8.
     */
    private final Pattern CHARSET_PATTERN = Pattern.compile("(?i)\\bcharset=\\s*\"?([^\\s;\"]*)");
    /**
     * Last percentage sent; starting at 0 makes the first chunk of the body always report.
     */
    private int lastProgress = 0;
    /**
     * Time of the last notification post, used by sendStatusUpdate to keep posts at least one
     * second apart.
     */
    private long lastUpdateTime = 0;
    private NotificationCompat.Builder notificationBuilder;
    private String finishText;
    private String stoppedText;
    private String failedText;
    /**
     * When true, sendStatusUpdate sends only the broadcast and never builds or posts a
     * notification.
     */
    private boolean forceMode = false;
    private String savePath = "";
    /**
     * When false, sendStatusUpdate returns immediately, so neither the broadcast nor the
     * notification is sent.
     */
    private boolean notificationEnabled = true;
    /**
     * Set only by initNotificationChannel, which doWork calls under the same two flags that
     * sendStatusUpdate checks before posting.
     */
    private NotificationManagerCompat notificationManager = null;

    public DownloadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Download a file from a given URL and save it to the specified file path.
     * I/O errors are reported as a failed status instead of being thrown.
     *
     * @param context     the application context, used for sending status broadcasts
     * @param downloadUrl the URL of the file to download
     * @param savePath    the local file path to save the downloaded file
     */
    private void downloadFile(Context context, String downloadUrl, String savePath) throws IOException {
        String actualUrl = downloadUrl;
        String contentType;
        int responseCode;
        long contentLength;
        HttpURLConnection httpConn = null;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        // Counts visits per URL; reaching any URL a fourth time aborts, e.g. A, B, A, B, A, B, A
        // throws on the last A.
        Map<String, Integer> redirects = new HashMap<>();

        try {
            while (true) {
                Integer times = redirects.containsKey(actualUrl) ? redirects.get(actualUrl) + 1 : 1;
                redirects.put(actualUrl, times);
                if (times > 3) {
                    throw new IOException("Stuck in redirect loop");
                }

                URL url = new URL(actualUrl);
                logMessage("Open connection to " + actualUrl);
                httpConn = (HttpURLConnection) url.openConnection();
                httpConn.setConnectTimeout(15000);
                httpConn.setReadTimeout(15000);
                // Redirects are followed in the loop below so each hop is counted and relative
                // Location values are resolved against the current URL.
                httpConn.setInstanceFollowRedirects(false);

                // getResponseCode already sends the request, so the later connect call in the
                // default branch does nothing more on an open connection.
                responseCode = httpConn.getResponseCode();
                String errorString = "Download canceled";
                switch (responseCode) {
                    case HttpURLConnection.HTTP_MOVED_TEMP:
                    case HttpURLConnection.HTTP_MOVED_PERM:
                    case HttpURLConnection.HTTP_SEE_OTHER:
                        logMessage("Response with redirection code");
                        String location = httpConn.getHeaderField("Location");
                        logMessage("Location = " + location);
                        URL base = new URL(actualUrl);
                        URL next = new URL(base, location);  // Deal with relative URLs
                        actualUrl = next.toExternalForm();
                        logMessage("New url: " + actualUrl);
                        // Restarts the loop with the resolved URL, which is counted again at the
                        // top.
                        continue;
                    default:
                        httpConn.connect();
                        // Reports status 1 at 0% before any body is read, which sendStatusUpdate
                        // shows as text with no progress bar.
                        sendStatusUpdate(context, 1, 0, null, false);
                        if (responseCode == HttpURLConnection.HTTP_OK && !isStopped()) {
                            contentType = httpConn.getContentType();
                            contentLength = httpConn.getContentLengthLong();
                            logMessage("Content-Type = " + contentType);
                            logMessage("Content-Length = " + contentLength);
                            String charset = parseCharset(contentType);
                            logMessage("Charset = " + charset);
                            inputStream = httpConn.getInputStream();
                            outputStream = new FileOutputStream(savePath);

                            byte[] buffer = new byte[BUFFER_SIZE];
                            long downloaded = 0;
                            int bytesRead;
                            int progress;
                            while ((bytesRead = inputStream.read(buffer)) != -1) {
                                if (isStopped()) {
                                    break;
                                }
                                downloaded += bytesRead;
                                // Percentage of bytes so far over Content-Length, in long
                                // arithmetic; e.g. 204800 of 409600 bytes gives 50.
                                progress = (int) (100L * downloaded / (contentLength + 0L));

                                outputStream.write(buffer, 0, bytesRead);
                                // Reports on the first chunk, when progress passes the last report
                                // by more than PROGRESS_STEP, or at 100; the inner check avoids
                                // resending an unchanged value.
                                if (lastProgress == 0 || progress > lastProgress + PROGRESS_STEP || progress == 100) {
                                    if (progress != lastProgress) {
                                        lastProgress = progress;
                                        sendStatusUpdate(context, 1, progress, null, false);
                                    }
                                }
                            }
                            // The final report carries the last value actually reported, not a new
                            // calculation.
                            progress = lastProgress;
                            // A stop request seen after the loop makes the result status 4 even if
                            // every byte arrived.
                            int status = isStopped() ? 4 : 2;
                            PendingIntent pIntent = null;
                            if (status == 2) {
                                // Only a finished download gets a tap action that opens the file
                                // using the server's content type; when the helper returns null
                                // the notification has none.
                                Intent intent = FileOpener.createOpenFileIntent(getApplicationContext(), savePath, contentType);
                                if (intent != null) {
                                    logMessage("Setting an intent to open the file " + savePath);
                                    // FLAG_CANCEL_CURRENT drops any earlier pending intent with
                                    // request code 0, so the new file intent is the one used.
                                    pIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                                } else {
                                    logMessage("There's no application that can open the file " + savePath);
                                }
                            }
                            sendStatusUpdate(context, status, progress, pIntent, true);
                            errorString = isStopped() ? errorString : "File downloaded";
                            logMessage(errorString);
                        } else {
                            // Any non-200 response other than the three redirect codes ends here
                            // as failed, or as stopped if cancellation was requested; -1 marks
                            // progress as unknown.
                            sendStatusUpdate(context, isStopped() ? 4 : 3, -1, null, true);
                            errorString = isStopped() ? errorString : "Server replied HTTP code: " + responseCode;
                            logMessage(errorString);
                        }
                }
                // Only redirects repeat the loop
                break;
            }
        } catch (IOException e) {
            // Failures, including the redirect-loop exception, are reported as status 3 and not
            // rethrown, so doWork still returns success afterwards.
            sendStatusUpdate(context, 3, -1, null, true);
            e.printStackTrace();
        } finally {
            // Each close has its own try so one failing close does not keep the other stream or
            // the connection from being released.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (httpConn != null) {
                httpConn.disconnect();
            }
        }
    }

    /**
     * Parse the charset from HTTP content type header
     */
    private String parseCharset(String contentType) {
        if (contentType == null) {
            return null;
        }
        Matcher m = CHARSET_PATTERN.matcher(contentType);
        if (m.find()) {
            // The match is trimmed and upper-cased, so charset=utf-8 yields UTF-8; a content type
            // with no charset parameter returns null.
            return m.group(1).trim().toUpperCase();
        }
        return null;
    }

    /**
     * Notification初始化状态渠道
     */
    private void initNotificationChannel() {
        notificationManager = NotificationManagerCompat.from(getApplicationContext());
        // Channels exist only from Android O; on older versions NotificationCompat ignores the
        // builder's channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String notificationChannelId = "workspaceDownloadApk";
            NotificationChannel channel = new NotificationChannel(
                    notificationChannelId,
                    ResUtil.getAppString(R.string.notification_default),
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // Uses the channel id created above; sendStatusUpdate keeps reusing this one builder, so
        // every update edits the same notification content.
        notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "workspaceDownloadApk");
    }

    private void logMessage(String message) {
        Logger.log(LOG_TAG, message);
    }

    /**
     * 发送消息到通知栏
     * status: 1 downloading, 2 finished, 3 failed, 4 stopped
     */
    private void sendStatusUpdate(Context context, int status, int progress, PendingIntent intent, boolean finalReport) {
        if (!notificationEnabled) return;

        // The broadcast carries status, save path and progress and goes only to this app's
        // package, so in-app receivers can follow the download even in force mode, when no
        // notification is shown.
        Intent updateIntent = new Intent("com.workspace.app.update.download.action");
        updateIntent.putExtra("status", status);
        updateIntent.putExtra("savePath", savePath);
        updateIntent.putExtra("progress", progress);
        updateIntent.setPackage(context.getPackageName());

        context.sendBroadcast(updateIntent);

        if (!forceMode) {
            // Fallback for when initNotificationChannel did not run; it uses the same channel id.
            if (notificationBuilder == null) {
                String notificationChannelId = "workspaceDownloadApk";
                notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), notificationChannelId);
            }

            NotificationCompat.Builder builder = notificationBuilder;
            builder.setContentTitle(ResUtil.getContextString(context, R.string.main_app_name))
                    .setContentIntent(intent)
                    .setOnlyAlertOnce(true)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setSmallIcon(R.mipmap.ic_launcher);

            if (1 == status) {
                // Progress 0 shows the percentage text with no bar and leaves the notification
                // dismissible; 1 to 99 shows a bar and marks it ongoing; 100 switches to the
                // finish text.
                if (progress <= 0) {
                    String downloadTip = ResUtil.getResources().getString(R.string.text_download, progress) + "%";
                    builder.setContentText(downloadTip).setProgress(0, 0, false);
                    builder.setOngoing(false);
                } else if (progress < 100) {
                    String downloadTip = ResUtil.getResources().getString(R.string.text_download, progress) + "%";
                    builder.setContentText(downloadTip).setProgress(100, progress, false);
                    builder.setOngoing(true);
                } else {
                    builder.setContentText(finishText).setProgress(0, 0, false);
                    builder.setOngoing(false);
                }
            } else if (4 == status) {
                builder.setContentText(stoppedText).setProgress(0, 0, false);
                builder.setOngoing(false);
            } else if (3 == status) {
                builder.setContentText(failedText).setProgress(0, 0, false);
                builder.setOngoing(false);
            } else if (2 == status) {
                builder.setContentText(finishText).setProgress(0, 0, false);
                builder.setOngoing(false);
            } else {
                builder.setOngoing(false);
            }

            // 降低更新的频率
            long nowTime = System.currentTimeMillis();
            // Keeps posts one second apart: a progress update 300 ms after the last post is
            // discarded, while a final report at that moment blocks this worker thread for 1000 ms
            // and is then posted.
            if (nowTime - lastUpdateTime < 1000) {
                if (!finalReport) {//如果不是最终的更新，则直接放弃
                    logMessage("Update too frequently!!!!, this should be dropped");
                    return;
                } else {//最终更新稍微Sleep一秒钟，保证一定可以更新完成
                    logMessage("Update too frequently!!!!, but it is the final update, we should sleep a second to ensure the update call can be processed");
                }

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // A fixed id makes each post replace the previous notification instead of adding a new
            // one.
            final int notificationId = 1024;
            logMessage("Update notification: {notificationId: " + notificationId + ", status: " + status + ", progress: " + progress + "}");
            try {
                // Posting errors are logged and swallowed so a notification problem never ends the
                // download.
                notificationManager.notify(notificationId, builder.build());
            } catch (Exception e) {
                e.printStackTrace();
                logMessage(e.getMessage());
            }

            // Taken after posting, including any sleep, so the next one-second window starts from
            // the actual post.
            lastUpdateTime = System.currentTimeMillis();
        }
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();

        Data inputData = getInputData();

        String downloadUrl = inputData.getString(URL_EXTRA);
        // sendStatusUpdate reads these fields, so they must be set before downloadFile starts
        // reporting.
        savePath = inputData.getString(SAVE_PATH_EXTRA);
        forceMode = inputData.getBoolean(IS_FORCE_EXTRA, false);
        notificationEnabled = inputData.getBoolean(SHOW_NOTIFICATION_EXTRA, true);

        Resources res = context.getResources();
        // Loaded up front because sendStatusUpdate uses them for the finished, stopped and failed
        // states.
        finishText = res.getString(R.string.text_download_finish);
        stoppedText = res.getString(R.string.text_download_fail2);
        failedText = res.getString(R.string.text_download_fail3);

        // The manager and channel are prepared only when a notification will really be shown.
        if (notificationEnabled && !forceMode) {
            initNotificationChannel();
        }

        logMessage("DownloadWorker url=" + downloadUrl + ", savePath=" + savePath);

        try {
            downloadFile(context, downloadUrl, savePath);
            // Success is returned whenever downloadFile returns, because it reports its own
            // failures and stops through status updates.
            return Result.success();
        } catch (Exception e) {
            // Reached only for exceptions that escape downloadFile, such as runtime errors; they
            // are reported as failed and the work result is failure.
            sendStatusUpdate(context, 3, -1, null, true);
            e.printStackTrace();
        }
        return Result.failure();
    }
}
