/*
 * Wraps an SDK audio message body as a mutable bean: the constructor copies each field of
 * AIMMsgAudioContent once, converts the SDK audio type into the app's MsgAudioType, and plain
 * getters and setters expose the result.
 */
package com.alibaba.digitalexpo.im.common.chat.msg.content;

import com.alibaba.digitalexpo.im.common.chat.type.MsgAudioType;
import com.alibaba.dingpaas.aim.AIMMsgAudioContent;

public class IMAudioMsgContent extends IMMsgContent implements Cloneable {

    /**
     * The source must carry a non-null audio type because its value is read directly; the type is
     * matched by its numeric value through MsgAudioType.forValue rather than by enum identity.
     */
    public IMAudioMsgContent(AIMMsgAudioContent aimMsgAudioContent) {
        this.localPath = aimMsgAudioContent.getLocalPath();
        this.uploadPath = aimMsgAudioContent.getUploadPath();
        this.mimeType = aimMsgAudioContent.getMimeType();
        this.url = aimMsgAudioContent.getUrl();
        this.mediaId = aimMsgAudioContent.getMediaId();
        this.binaryData = aimMsgAudioContent.getBinaryData();
        this.audioType = MsgAudioType.forValue(aimMsgAudioContent.getAudioType().getValue());
        this.duration = aimMsgAudioContent.getDuration();
    }

    /**
     * 语音文件所在的本地路径
     */
    private String localPath;

    /**
     * 语音文件上传路径
     */
    private String uploadPath;

    /**
     * 语音文件的 mime 数据类型
     */
    private String mimeType;

    /**
     * 语音文件的下载地址
     */
    private String url;

    /**
     * 语音文件的 mediaId
     */
    private String mediaId;

    /**
     * Raw audio bytes as returned by the SDK getter; the getter and setter below share this array
     * reference without copying it.
     */
    private byte[] binaryData;

    //语音类型
    private MsgAudioType audioType;

    //语音时长
    private long duration;

    public MsgAudioType getAudioType() {
        return audioType;
    }

    public byte[] getBinaryData() {
        return binaryData;
    }

    /**
     * The duration is kept exactly as the SDK reports it, with no unit conversion here.
     */
    public long getDuration() {
        return duration;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getUploadPath() {
        return uploadPath;
    }

    public String getUrl() {
        return url;
    }

    public void setAudioType(MsgAudioType audioType) {
        this.audioType = audioType;
    }

    /**
     * Stores the caller's array itself, so later edits to that array show through getBinaryData.
     */
    public void setBinaryData(byte[] binaryData) {
        this.binaryData = binaryData;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
