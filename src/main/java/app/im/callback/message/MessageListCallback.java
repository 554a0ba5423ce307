/*
 * Listener for a fetched batch of chat messages, with failures reported through onFailure.
 */
package app.im.callback.message;

import app.im.callback.Callback;
import com.alibaba.digitalexpo.im.common.chat.msg.IMChatMsg;

import java.util.ArrayList;

public interface MessageListCallback extends Callback{
    void onSuccess(ArrayList<IMChatMsg> messages);
}
