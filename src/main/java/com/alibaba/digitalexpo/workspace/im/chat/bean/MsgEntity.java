/*
 * Wraps a chat message for the older provider scheme, together with a flag that marks it as a time
 * row. It derives the message's row kind from the MsgProviderEntity codes.
 */
package com.alibaba.digitalexpo.workspace.im.chat.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.session.UserSession;

import com.alibaba.digitalexpo.im.common.chat.msg.IMChatMsg;

import org.jetbrains.annotations.NotNull;

/**
 * 旧版本的消息实体类
 */
@Deprecated
public class MsgEntity implements MsgProviderEntity, Cloneable {

    private final IMChatMsg chatMsg;
    private boolean itemTime;

    public MsgEntity(@NotNull IMChatMsg chatMsg) {
        this.chatMsg = chatMsg;
    }

    public IMChatMsg getChatMsg() {
        return chatMsg;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same IMChatMsg. Because the class
     * implements Cloneable, the fallback of returning this is not reached.
     */
    @NonNull
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * A message counts as self when its sender id equals the account user id held by UserSession.
     */
    public boolean isSelf() {
        return TextUtils.equals(UserSession.getInstance().getAccountUserId(),
                chatMsg.getSenderId());
    }

    public void setItemTime(boolean itemTime) {
        this.itemTime = itemTime;
    }

    public boolean isItemTime() {
        return itemTime;
    }

    /**
     * The time flag takes precedence over everything else. Otherwise only the sender decides, so
     * every non-time message maps to sent or received text.
     */
    @Override
    public int getChatType() {
        if (isItemTime()) {
            return MSG_TYPE_TIME;
        }
        if (isSelf()) {
            switch (chatMsg.getMsgType()) {

            }
            return MSG_TYPE_TEXT_SEND;
        }
        switch (chatMsg.getMsgType()) {

        }
        return MSG_TYPE_TEXT_RECEIVE;
    }
}
