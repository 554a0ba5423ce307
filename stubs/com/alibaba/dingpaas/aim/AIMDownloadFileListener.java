// Stand-in for the maker's AIM (IM) SDK: plain Java, in-process; state and delivery in AIMStore.
package com.alibaba.dingpaas.aim;

import com.alibaba.dingpaas.base.DPSError;

public interface AIMDownloadFileListener {
    void onCreate(String taskId);

    void onStart();

    void onProgress(long current, long total);

    void onSuccess(String path);

    void onFailure(DPSError error);
}
