// Stand-in for the maker's AIM (IM) SDK: plain Java, in-process; state and delivery in AIMStore.
package com.alibaba.dingpaas.aim;

import java.util.ArrayList;

public interface AIMPubConvChangeListener {
    void onConvStatusChanged(ArrayList<AIMPubConversation> conversations);

    void onConvLastMessageChanged(ArrayList<AIMPubConversation> conversations);

    void onConvUnreadCountChanged(ArrayList<AIMPubConversation> conversations);

    void onConvExtensionChanged(ArrayList<AIMPubConversation> conversations);

    void onConvLocalExtensionChanged(ArrayList<AIMPubConversation> conversations);

    void onConvUserExtensionChanged(ArrayList<AIMPubConversation> conversations);

    void onConvDraftChanged(ArrayList<AIMPubConversation> conversations);

    void onConvNotificationChanged(ArrayList<AIMPubConversation> conversations);

    void onConvTopChanged(ArrayList<AIMPubConversation> conversations);

    void onConvClearMessage(ArrayList<AIMPubConversation> conversations);

    void onConvTypingEvent(String cid, AIMConvTypingCommand command, AIMConvTypingMessageContent content);
}
