/*
 * Shared values for the update download: an int channel id, a notification channel id string, and
 * keys for the save path, progress and status.
 */
package com.alibaba.digitalexpo.workspace.update;

public class Constants {
    public static final int CHANNEL_ID = 1024;
    public static final String KEY_SAVE_PATH = "savePath";
    public static final String KEY_PROGRESS = "progress";
    public static final String KEY_STATUS = "status";
    public static final String NOTIFICATION_CHANNEL_ID = "workspaceDownloadApk";
}
