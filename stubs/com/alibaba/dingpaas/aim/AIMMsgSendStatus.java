// Stand-in for the maker's AIM (IM) SDK: plain Java, in-process; state and delivery in AIMStore.
package com.alibaba.dingpaas.aim;

public enum AIMMsgSendStatus {
    SEND_STATUS_SENDING, SEND_STATUS_SENT_SUCCESS, SEND_STATUS_SENT_FAILURE
}
