// Stand-in for the maker's AIM (IM) SDK: plain Java, in-process; state and delivery in AIMStore.
package com.alibaba.dingpaas.aim;

import java.util.ArrayList;

public interface AIMPubMsgListener {
    void onAddedMessages(ArrayList<AIMPubNewMessage> messages);

    void onRemovedMessages(ArrayList<AIMPubMessage> messages);

    void onStoredMessages(ArrayList<AIMPubMessage> messages);
}
