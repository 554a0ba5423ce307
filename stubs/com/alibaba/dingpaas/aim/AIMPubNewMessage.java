// Stand-in for the maker's AIM (IM) SDK: plain Java, in-process; state and delivery in AIMStore.
package com.alibaba.dingpaas.aim;

public final class AIMPubNewMessage {
    private final AIMPubMessage msg;

    public AIMPubNewMessage(AIMPubMessage msg) {
        this.msg = msg;
    }

    public AIMPubMessage getMsg() {
        return msg;
    }
}
