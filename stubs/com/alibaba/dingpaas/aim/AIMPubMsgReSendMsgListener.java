// Stand-in for the maker's AIM (IM) SDK: plain Java, in-process; state and delivery in AIMStore.
package com.alibaba.dingpaas.aim;

import com.alibaba.dingpaas.base.DPSError;

public interface AIMPubMsgReSendMsgListener {
    void onProgress(double progress);

    void onSuccess(AIMPubMessage message);

    void onFailure(DPSError error);
}
