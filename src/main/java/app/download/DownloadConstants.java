package app.download;

/**
 * 文件下载中用到的常量
 */

public class DownloadConstants {

    /**
     * 某个下载任务下载状态
     */
    public static final String STATUS_KEY = "status";

    /**
     * 某个下载任务的下载进度
     */
    public static final String PROGRESS_KEY = "progress";

    /**
     * 某个下载任务的保存路径
     */
    public static final String SAVE_PATH_KEY = "savePath";

    /**
     * 下载的时候，缓存数组的大小
     */
    public static final int BUFFER_SIZE = 1024;

    /**
     * Workspace的文件下载的TAG
     */
    public static final String APK_DOWNLOAD_TAG = "workspaceDownloadApk";

}
