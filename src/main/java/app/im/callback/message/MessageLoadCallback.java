/*
 * Load result with a loadFinished flag; errors are a code and a reason string, not an ImException.
 */
package app.im.callback.message;

import com.alibaba.digitalexpo.im.common.chat.msg.IMChatMsg;

import java.util.ArrayList;

public interface MessageLoadCallback {
    void onSuccess(ArrayList<IMChatMsg> messages,boolean loadFinished);

    void onError(int errorCode,String reason);
}
