/*
 * Tests whether two chat messages are the same: conversation ids must match, and then either the
 * local ids must be equal and non-empty, or the first message's non-empty msgId must equal the
 * second's localId.
 */
package com.alibaba.digitalexpo.workspace.im.util;

import android.text.TextUtils;

import com.alibaba.digitalexpo.im.common.chat.msg.IMChatMsg;

public class IMChatMsgUtil {
    public static boolean equalsMessage(IMChatMsg msg, IMChatMsg temp) {
        boolean cidEquals = TextUtils.equals(msg.getCid(), temp.getCid());
        boolean msgEquals = false;
        if (TextUtils.equals(msg.getLocalId(), temp.getLocalId()) &&
                msg.getLocalId() != null && msg.getLocalId().length() != 0) {
            msgEquals = true;
        }
        boolean localEquals = !TextUtils.isEmpty(msg.getMsgId())
                && TextUtils.equals(msg.getMsgId(), temp.getLocalId());
        return cidEquals && (localEquals || msgEquals);
    }
}
