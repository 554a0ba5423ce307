// Stand-in for the maker's AIM (IM) SDK: plain Java, in-process; state and delivery in AIMStore.
package com.alibaba.dingpaas.aim;

import com.alibaba.dingpaas.base.DPSError;

import java.util.ArrayList;

public interface AIMPubMsgListPreviousMsgsListener {
    void onSuccess(ArrayList<AIMPubMessage> messages, boolean hasMore);

    /** The first argument holds what was loaded before the failure. */
    void onFailure(ArrayList<ArrayList<AIMPubMessage>> loaded, DPSError error);
}
