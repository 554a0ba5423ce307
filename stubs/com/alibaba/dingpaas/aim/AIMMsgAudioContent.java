// Stand-in for the maker's AIM (IM) SDK: plain Java, in-process; state and delivery in AIMStore.
package com.alibaba.dingpaas.aim;

public final class AIMMsgAudioContent {
    public String localPath = "";
    public String uploadPath = "";
    public String mimeType = "";
    public String url = "";
    public String mediaId = "";
    public byte[] binaryData;
    public AIMMsgAudioType audioType = AIMMsgAudioType.AUDIO_TYPE_UNKNOWN;
    public long duration;

    public String getLocalPath() {
        return localPath;
    }

    public String getUploadPath() {
        return uploadPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getUrl() {
        return url;
    }

    public String getMediaId() {
        return mediaId;
    }

    public byte[] getBinaryData() {
        return binaryData;
    }

    public AIMMsgAudioType getAudioType() {
        return audioType;
    }

    public long getDuration() {
        return duration;
    }
}
