/*
 * Listener that receives one changed conversation, with failures reported through the inherited
 * onFailure.
 */
package app.im.callback.conversation;

import app.im.callback.Callback;
import com.alibaba.digitalexpo.im.common.conversation.IMConversation;

public interface ConversationCallback extends Callback{
    void onConversationChanged(IMConversation conversation);
}
