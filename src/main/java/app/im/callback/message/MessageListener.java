/*
 * Listener for chat message changes: loaded, added and removed batches, status changes of existing
 * messages, and media send progress. Failures arrive through the inherited onFailure.
 */
package app.im.callback.message;

import app.im.callback.Callback;
import com.alibaba.digitalexpo.im.common.chat.msg.IMChatMsg;
import com.alibaba.digitalexpo.im.common.chat.msg.IMMsgSendMediaProgress;

import java.util.ArrayList;

public interface MessageListener extends Callback {
    void onMessagesLoaded(ArrayList<IMChatMsg> messages);

    void onAddedMessages(ArrayList<IMChatMsg> messages);

    void onRemovedMessages(ArrayList<IMChatMsg> messages);

    void onMsgStatusChanged(ArrayList<IMChatMsg> messages);

    void onMediaProgress(IMMsgSendMediaProgress mediaProgress);

}
