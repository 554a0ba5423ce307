// Stand-in for the maker's AIM (IM) SDK: plain Java, in-process; state and delivery in AIMStore.
package com.alibaba.dingpaas.aim;

public final class AIMMsgSendMediaProgress {
    private final String cid;
    private final String localid;
    private final double progress;

    public AIMMsgSendMediaProgress(String cid, String localid, double progress) {
        this.cid = cid;
        this.localid = localid;
        this.progress = progress;
    }

    public String getCid() {
        return cid;
    }

    public String getLocalid() {
        return localid;
    }

    public double getProgress() {
        return progress;
    }

    @Override
    public String toString() {
        return "AIMMsgSendMediaProgress{cid=" + cid + ",localid=" + localid + ",progress=" + progress + "}";
    }
}
