// Stand-in for the maker's AIM (IM) SDK: plain Java, in-process; state and delivery in AIMStore.
package com.alibaba.dingpaas.aim;

public final class AIMDownloadFileParam {
    public String downloadUrl;
    public String path;

    public AIMDownloadFileParam(String downloadUrl, String path) {
        this.downloadUrl = downloadUrl;
        this.path = path;
    }
}
