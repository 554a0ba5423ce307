/*
 * Wraps one IM conversation for the app layer, copying its id, type, timestamps, last message,
 * unread count, draft and member ids out of an AIMPubConversation once, at construction.
 * Extension, user extension and rank are not read from the source and keep null or zero until a
 * setter fills them. Every other member is a plain getter or setter with no checks, so later
 * changes to the source object are not seen here.
 */
package com.alibaba.digitalexpo.im.common.conversation;

import androidx.annotation.NonNull;

import com.alibaba.digitalexpo.im.common.chat.msg.IMChatMsg;
import com.alibaba.digitalexpo.im.common.chat.type.ChatType;
import com.alibaba.dingpaas.aim.AIMPubConversation;

import java.util.ArrayList;
import java.util.Map;

public class IMConversation {

    /**
     * 会话的最后一条消息
     */
    private IMChatMsg lastMsg;


    /**
     * 会话id
     */
    private String cid;

    /**
     * 会话类型
     */
    private ChatType chatType;

    /**
     * 会话创建时间
     */
    private long createAt;

    /**
     * 会话更新时间
     */
    private  long modifyTime;


    /**
     * 扩展信息，自定义的
     */
    private Map<String, String> extension;


    /**
     * Filled only through setUserExtension; null on a freshly built conversation.
     */
    private Map<String, String> userExtension;
    /**
     * 当前用户未读数
     */
    private int unread;

    /**
     * 当前用户草稿箱
     */
    private String draft;

    /**
     * Never taken from the source conversation, so it stays 0 unless setRank is called.
     */
    private int rank;

    /**
     * 会话成员的 user id
     */
    private ArrayList<String> userIds;


    public IMConversation(@NonNull AIMPubConversation conv) {
        this.cid = conv.appCid;
        // The SDK's type enum is turned into its numeric value and mapped through
        // ChatType.valueOf, so the two enums must agree on those numbers.
        this.chatType = ChatType.valueOf(conv.type.getValue());
        this.createAt = conv.createdAt;
        this.lastMsg = new IMChatMsg(conv.lastMsg);
        this.unread = conv.redPoint;
        this.draft = conv.draft;
        // Keeps the source's list itself, not a copy, so edits made through either object are seen
        // by both.
        this.userIds = conv.userids;
        this.modifyTime=conv.modifyTime;

    }


    public ChatType getChatType() {
        return chatType;
    }

    public String getCid() {
        return cid;
    }

    public long getCreateAt() {
        return createAt;
    }

    public String getDraft() {
        return draft;
    }

    public Map<String, String> getExtension() {
        return extension;
    }

    public IMChatMsg getLastMsg() {
        return lastMsg;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public int getRank() {
        return rank;
    }

    public int getUnread() {
        return unread;
    }

    public Map<String, String> getUserExtension() {
        return userExtension;
    }

    public ArrayList<String> getUserIds() {
        return userIds;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public void setExtension(Map<String, String> extension) {
        this.extension = extension;
    }


    public void setLastMsg(IMChatMsg lastMsg) {
        this.lastMsg = lastMsg;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public void setUserExtension(Map<String, String> userExtension) {
        this.userExtension = userExtension;
    }

    public void setUserIds(ArrayList<String> userIds) {
        this.userIds = userIds;
    }
}
