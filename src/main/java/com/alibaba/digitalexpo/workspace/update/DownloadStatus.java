/*
 * Int codes 1 to 4 for a download's state: running, complete, failed and canceled.
 */
package com.alibaba.digitalexpo.workspace.update;

public class DownloadStatus {
    public static final int RUNNING = 1;// 进度
    public static final int COMPLETE = 2;//完成
    public static final int FAILED = 3;//失败
    public static final int CANCELED = 4;//取消
}
