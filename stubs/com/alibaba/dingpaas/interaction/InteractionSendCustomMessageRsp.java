// Stand-in for the maker's interaction (live room) SDK: plain Java; the rooms live in InteractionNative.
package com.alibaba.dingpaas.interaction;

public final class InteractionSendCustomMessageRsp {
    public String msgId = "";

    public InteractionSendCustomMessageRsp(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgId() {
        return msgId;
    }
}
