// Stand-in for the maker's AIM (IM) SDK: plain Java, in-process; state and delivery in AIMStore.
package com.alibaba.dingpaas.aim;

import com.alibaba.dingpaas.base.DPSError;

import java.util.ArrayList;

public interface AIMPubConvGetConvListener {
    void onSuccess(ArrayList<AIMPubConversation> conversations);

    void onFailure(DPSError error);
}
