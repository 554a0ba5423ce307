/*
 * Runs an in-app update for one activity. checkUpdate compares the server's version info with the
 * installed app and shows an update dialog, which is forced (it has no cancel option) when the app
 * is below the minimum version. Confirming the dialog registers a broadcast receiver and enqueues
 * a tagged WorkManager download; status broadcasts then update the progress text, unregister the
 * receiver when the download ends, and launch the package installer. As a lifecycle observer, the
 * helper tears all of this down when the activity is destroyed. downloadStatus, forceUpdate and
 * apkPath are shared between the dialog callback and the receiver.
 */
package com.alibaba.digitalexpo.workspace.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import app.common.AppStatus;
import app.common.SwitchHolder;
import app.common.log.Logger;
import app.fileio.FileUtils;
import app.ui.util.ResUtil;
import app.ui.util.ToastUtil;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.home.bean.UpdateInfo;
import com.alibaba.digitalexpo.workspace.update.DownloadWorker;
import com.alibaba.digitalexpo.workspace.view.dialog.UpdateDialog;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class UpdateUtil implements LifecycleObserver {

    private final static String logTag = "UpdateUtil";

    private final static String downloadTaskTag = "workDownloadTask";

    private final static String apkFileName = "workspace.apk";

    private AppCompatActivity activity;

    private DownloadFileReceiver receiver;

    private UpdateDialog dialog;

    /**
     * Set by downloadApk and read when status 2 arrives; when true, the APK is installed even if
     * the app is not in the foreground.
     */
    private boolean forceUpdate = false;

    // 1: downloading, 2: finished, 3/4: stopped
    private int downloadStatus = 1;

    /**
     * Save location passed to the worker; the confirm callback installs from this path once
     * downloadStatus is 2.
     */
    private String apkPath;

    /**
     * Registering as an observer here is what makes clear() run on ON_DESTROY without the caller
     * doing anything.
     */
    public UpdateUtil(AppCompatActivity activity) {
        activity.getLifecycle().addObserver(this);
        this.activity = activity;
    }

    /**
     * The receiver is registered on the application context, which outlives the activity, so it
     * must be removed here. Cancelling by tag stops any queued or running download.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void clear() {
        if (activity != null) {
            activity.getLifecycle().removeObserver(this);
            unregisterReceiver(activity);
        }
        dismissDialog(dialog);
        WorkManager.getInstance(activity).cancelAllWorkByTag(downloadTaskTag);
    }

    /**
     * The job waits for a connected network, and retries back off exponentially starting at 5
     * seconds. The tag is what lets clear() cancel it; the three Data keys are the names under
     * which the URL, path and force flag reach DownloadWorker.
     */
    private WorkRequest buildDownloadRequest(String downUrl, String savePaht, boolean isForce) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        Data data = new Data.Builder().putString("url", downUrl)
                .putString("savePath", savePaht)
                .putBoolean("isForce", isForce)
                .build();
        return new OneTimeWorkRequest.Builder(DownloadWorker.class)
                .setConstraints(constraints)
                .addTag(downloadTaskTag)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5, TimeUnit.SECONDS)
                .setInputData(data)
                .build();
    }

    private void dismissDialog(UpdateDialog dialog) {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * A null external path means there is nowhere to save, so a toast is shown instead. The
     * receiver is registered before the work is enqueued so that early status broadcasts reach it.
     */
    private void downloadApk(String downUrl, boolean isForce) {
        apkPath = FileUtils.getExternalFilePath(activity, apkFileName);
        forceUpdate = isForce;
        if (apkPath != null) {
            try {
                registerReceiver(activity);
                WorkRequest workRequest = buildDownloadRequest(downUrl, apkPath, isForce);
                WorkManager.getInstance(activity).enqueue(workRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.showToast(getString(R.string.text_card_access));
        }
    }

    /**
     * Any visible dialog is dismissed first. The minimum-version check runs before the
     * latest-version check, so an app below the minimum always gets the forced dialog. If neither
     * check is true, nothing is shown.
     */
    public void checkUpdate(UpdateInfo info) {
        if (activity == null || info == null) {
            return;
        }
        dismissDialog(dialog);
        //是否小于最小版本要求
        if (FileUtils.isVersionBelow(activity, info.getMinVersion())) {
            showUpdateDialog(info, true);
            return;
        }
        //是否小于最新版本
        if (FileUtils.isVersionAbove(activity, info.getCurrentVersion())) {
            showUpdateDialog(info, false);
        }
    }

    /**
     * A missing file ends the call quietly; the message is logged only when SwitchHolder.enabled
     * is set. FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-activity context.
     */
    public void installApk(Context context, String apkPath) {
        File apkFile = new File(apkPath);
        if (!apkFile.exists()) {
            if (SwitchHolder.enabled) {
                Logger.d(logTag, "installApk file is not exists!!!");
            }
            return;
        }
        Intent install = new Intent();
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.setAction(Intent.ACTION_VIEW);
        Uri data;
        // android N及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24, file URIs cannot be handed to another app, so a FileProvider content
            // URI is used instead. Its authority, package name plus ".fileprovider", must match a
            // provider the app declares.
            data = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            // 给Uri添加临时访问权限
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            data = Uri.fromFile(apkFile);
        }
        install.setDataAndType(data, "application/vnd.android.package-archive");
        context.startActivity(install);
    }

    /**
     * An empty cancel text is how a forced upgrade is shown. The dialog is built only on the first
     * call; later calls show the same instance again, with its original title, text and listener.
     */
    private void showUpdateDialog(UpdateInfo info, boolean isForceUpgrade) {
        if (activity == null || info == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        String title = getFormattedString(R.string.text_update_title, info.getCurrentVersion());
        String sureText = getString(R.string.text_upgrade_sure);
        String cancelText = isForceUpgrade ? "" : getString(R.string.text_upgrade_cancel);
        if (dialog == null) {
            dialog = new UpdateDialog(title, info.getUpdateDesc(), sureText, cancelText, new UpdateDialog.ConfirmListener() {
                @Override
                public void confirm() {
                    // Status 2 means the download has finished, so confirming installs the file.
                    // Any other value, including the initial 1, starts a download.
                    if (downloadStatus == 2) {
                        installApk(activity, apkPath);
                    } else {
                        downloadApk(info.getDownloadUrl(), isForceUpgrade);
                    }
                }
            });
        }
        try {
            dialog.show(fragmentManager, "updateDialog");
        } catch (Exception e) {
        }
    }

    /**
     * Registers at most once, on the application context. From API 26, RECEIVER_NOT_EXPORTED is
     * passed; it admits only broadcasts from this app.
     */
    public void registerReceiver(Context context) {
        if (context == null) {
            return;
        }
        if (receiver != null) {
            return;
        }
        receiver = new DownloadFileReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.workspace.app.update.download.action");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getApplicationContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.getApplicationContext().registerReceiver(receiver, filter);
        }
    }

    /**
     * Clearing the field lets registerReceiver register again later, and makes repeated calls
     * (from status handling and then clear()) a no-op rather than a second unregister.
     */
    public void unregisterReceiver(Context context) {
        if (context == null) {
            return;
        }
        if (receiver != null) {
            context.getApplicationContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * It is an inner class so that each broadcast goes to this helper's handleDownloadStatus and
     * its shared state.
     */
    public class DownloadFileReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            handleDownloadStatus(intent);
        }
    }

    /**
     * A missing "status" extra gives -1, which is stored but matches no case. The status is stored
     * before the switch, so a later confirm sees 2 and installs. The installed path comes from the
     * intent's savePath, not the field.
     */
    public void handleDownloadStatus(Intent intent) {
        if (intent == null) {
            return;
        }
        int status = intent.getIntExtra("status", -1);
        downloadStatus = status;
        switch (status) {
            case 1:
                updateProgress(intent.getIntExtra("progress", 0));
                break;
            case 3:
            case 4:
                unregisterReceiver(activity);
                break;
            case 2:
                unregisterReceiver(activity);
                String apkPath = intent.getStringExtra("savePath");
                if (forceUpdate) {
                    dialog.setForceUpgradeText(getString(R.string.text_download_finish));
                    installApk(activity, apkPath);
                } else {
                    //非强制更新，判断app是否处于前台再进行更新操作
                    if (AppStatus.getInstance().isForeground()) {
                        installApk(activity, apkPath);
                    }
                }
                break;
        }
    }

    /**
     * Negative progress is ignored. For example, 42 formats text_download with 42, then "%" is
     * appended.
     */
    public void updateProgress(int progress) {
        if (dialog != null && progress >= 0) {
            String progressText = ResUtil.getResources().getString(R.string.text_download, progress) + "%";
            dialog.setProgressText(progressText);
        }
    }

    /**
     * Returns "" when there is no activity, so callers building dialog text get an empty label
     * instead of a crash.
     */
    public String getString(@StringRes int id) {
        if (activity == null) {
            return "";
        }
        return activity.getString(id);
    }

    public String getFormattedString(@StringRes int id, Object... formatArgs) {
        if (activity == null) {
            return "";
        }
        return activity.getString(id, formatArgs);
    }
}
