// Stand-in for the maker's AIM (IM) SDK: plain Java, in-process; state and delivery in AIMStore.
package com.alibaba.dingpaas.aim;

import java.util.ArrayList;

public interface AIMPubConvListListener {
    void onAddedConversations(ArrayList<AIMPubConversation> conversations);

    void onRefreshedConversations(ArrayList<AIMPubConversation> conversations);

    void onRemovedConversations(ArrayList<String> cids);
}
