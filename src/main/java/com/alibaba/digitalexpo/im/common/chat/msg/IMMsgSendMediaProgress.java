/*
 * Holds a send-progress snapshot for a media message, copied field by field from the SDK's
 * AIMMsgSendMediaProgress at construction, with setters to change it afterwards.
 */
package com.alibaba.digitalexpo.im.common.chat.msg;

import com.alibaba.dingpaas.aim.AIMMsgSendMediaProgress;

public class IMMsgSendMediaProgress {

    private String cid;

    private String localId;

    private double progress;

    /**
     * Reads the three getters once, so later changes to the source object are not reflected here.
     */
    public IMMsgSendMediaProgress(AIMMsgSendMediaProgress aimMsgSendMediaProgress) {
        this.cid = aimMsgSendMediaProgress.getCid();
        this.localId = aimMsgSendMediaProgress.getLocalid();
        this.progress = aimMsgSendMediaProgress.getProgress();
    }

    public String getCid() {
        return cid;
    }

    public String getLocalId() {
        return localId;
    }

    public double getProgress() {
        return progress;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }
}
