/*
 * Compares chat messages by identity: isSameMsg needs an equal conversation id plus an equal,
 * non-empty server or local message id, while hasMsgId checks one message against a single id that
 * may be of either kind.
 */
package app.im.reception;

import android.text.TextUtils;

import com.alibaba.digitalexpo.im.common.chat.msg.IMChatMsg;

public class ChatMsgUtils {
    public static boolean isSameMsg(IMChatMsg o1, IMChatMsg o2) {
        boolean isSame = false;
        if (o1 != null && o2 != null) {
            boolean sameCid = TextUtils.equals(o1.getCid(), o2.getCid());
            // The non-empty check stops two messages that both lack an id from matching, since
            // TextUtils.equals treats two nulls as equal.
            boolean sameLocalId = TextUtils.equals(o1.getLocalId(), o2.getLocalId()) && !TextUtils.isEmpty(o1.getLocalId());
            boolean sameMsgId = TextUtils.equals(o1.getMsgId(), o2.getMsgId()) && !TextUtils.isEmpty(o1.getMsgId());
            isSame = sameCid && (sameMsgId || sameLocalId);
        }
        return isSame;
    }

    public static boolean hasMsgId(IMChatMsg chatMsg, String msgId) {
        boolean hasMsgId = false;
        if (chatMsg != null && !TextUtils.isEmpty(msgId)) {
            boolean sameLocalId = TextUtils.equals(chatMsg.getLocalId(), msgId) && !TextUtils.isEmpty(chatMsg.getLocalId());
            boolean sameMsgId = TextUtils.equals(chatMsg.getMsgId(), msgId) && !TextUtils.isEmpty(chatMsg.getMsgId());
            hasMsgId = sameMsgId || sameLocalId;
        }
        return hasMsgId;
    }
}
