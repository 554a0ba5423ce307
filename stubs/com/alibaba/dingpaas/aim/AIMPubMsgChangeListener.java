// Stand-in for the maker's AIM (IM) SDK: plain Java, in-process; state and delivery in AIMStore.
package com.alibaba.dingpaas.aim;

import java.util.ArrayList;

public interface AIMPubMsgChangeListener {
    void onMsgExtensionChanged(ArrayList<AIMPubMessage> messages);

    void onMsgLocalExtensionChanged(ArrayList<AIMPubMessage> messages);

    void onMsgUserExtensionChanged(ArrayList<AIMPubMessage> messages);

    void onMsgReadStatusChanged(ArrayList<AIMPubMessage> messages);

    void onMsgStatusChanged(ArrayList<AIMPubMessage> messages);

    void onMsgUnreadCountChanged(ArrayList<AIMPubMessage> messages);

    void onMsgRecalled(ArrayList<AIMPubMessage> messages);

    void onMsgSendMediaProgressChanged(AIMMsgSendMediaProgress progress);
}
