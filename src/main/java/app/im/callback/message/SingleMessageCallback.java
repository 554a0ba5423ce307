/*
 * Listener for one message's progress value and its updated state, plus onFailure.
 */
package app.im.callback.message;

import app.im.callback.Callback;
import com.alibaba.digitalexpo.im.common.chat.msg.IMChatMsg;

public interface SingleMessageCallback extends Callback{
    void onProgress(double value);
    void onMessageUpdated(final IMChatMsg message);
}
