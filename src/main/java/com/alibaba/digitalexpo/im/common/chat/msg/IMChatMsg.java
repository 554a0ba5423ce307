/*
 * Converts one SDK AIMPubMessage into an app message. The constructor copies the ids, time, read
 * flag and counts, and copies the extension map. It maps the SDK send status onto MsgStatus and
 * wraps the content in the IMMsgContent subclass that matches its type. Read state, status and
 * content can be changed afterwards, and clone gives the copy its own values of these fields.
 * Anything the constructor cannot map stays UNKNOWN or null.
 */
package com.alibaba.digitalexpo.im.common.chat.msg;

import com.alibaba.digitalexpo.im.common.chat.msg.content.IMAudioMsgContent;
import com.alibaba.digitalexpo.im.common.chat.msg.content.IMCustomMsgContent;
import com.alibaba.digitalexpo.im.common.chat.msg.content.IMImgMsgContent;
import com.alibaba.digitalexpo.im.common.chat.msg.content.IMMsgContent;
import com.alibaba.digitalexpo.im.common.chat.msg.content.IMTextMsgContent;
import com.alibaba.digitalexpo.im.common.chat.type.MsgStatus;
import com.alibaba.digitalexpo.im.common.chat.type.MsgType;
import com.alibaba.dingpaas.aim.AIMPubMessage;
import com.alibaba.dingpaas.aim.AIMPubMsgContent;

import java.util.HashMap;

/**
 * App-side copy of one AIMPubMessage. A null message gives an empty one of type UNKNOWN.
 */
public class IMChatMsg implements Cloneable {

    private String cid;

    private String msgId;

    private String localId;

    private String senderId;

    /**
     * 创建时间, ms
     */
    private long createTime;

    /**
     * Stays UNKNOWN when the message or its content is null, or when the content type is not one
     * of the four handled below.
     */
    private MsgType msgType = MsgType.UNKNOWN;

    /**
     * Set together with msgType in the constructor, so it is null while msgType is UNKNOWN unless
     * setMsgContent is called.
     */
    private IMMsgContent msgContent;

    /**
     * 当前用户是否已读
     */
    private boolean read;

    /**
     * Stays UNKNOWN for a null SDK status or for any status outside the three send states mapped
     * below.
     */
    private MsgStatus status = MsgStatus.UNKNOWN;

    private int unreadCount;

    private int receiverCount;

    /**
     * Never null after the constructor: it starts empty and is replaced by a copy when the SDK map
     * is present.
     */
    private HashMap<String, String> extension = new HashMap<>();

    public IMChatMsg(AIMPubMessage message) {
        if (message == null) {
            return;
        }
        this.cid = message.appCid;
        this.msgId = message.mid;
        this.localId = message.localid;
        this.senderId = message.sender;
        this.createTime = message.createdAt;
        this.read = message.isRead;
        this.unreadCount = message.unreadCount;
        this.receiverCount = message.receiverCount;
        if (message.extension != null) {
            // A fresh HashMap, so later changes to either map do not reach the other.
            this.extension = new HashMap<>(message.extension);
        }
        if (message.status != null) {
            switch (message.status) {
                case SEND_STATUS_SENDING: status = MsgStatus.PROGRESS; break;
                case SEND_STATUS_SENT_SUCCESS: status = MsgStatus.SUCCESS; break;
                case SEND_STATUS_SENT_FAILURE: status = MsgStatus.FAIL; break;
                default: break;
            }
        }
        AIMPubMsgContent content = message.content;
        // Without content or a content type there is nothing to wrap, so msgType and msgContent
        // keep their defaults.
        if (content == null || content.contentType == null) {
            return;
        }
        switch (content.contentType) {
            case CONTENT_TYPE_TEXT:
                msgType = MsgType.TEXT;
                msgContent = new IMTextMsgContent(content.textContent);
                break;
            case CONTENT_TYPE_IMAGE:
                msgType = MsgType.IMAGE;
                msgContent = new IMImgMsgContent(content.imageContent);
                break;
            case CONTENT_TYPE_AUDIO:
                msgType = MsgType.AUDIO;
                msgContent = new IMAudioMsgContent(content.audioContent);
                break;
            case CONTENT_TYPE_CUSTOM:
                msgType = MsgType.CUSTOM;
                msgContent = new IMCustomMsgContent(content.customContent);
                break;
            default:
                break;
        }
    }

    public String getCid() {
        return cid;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getLocalId() {
        return localId;
    }

    public String getSenderId() {
        return senderId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public MsgType getMsgType() {
        return msgType;
    }

    @SuppressWarnings("unchecked")
    public <T extends IMMsgContent> T getMsgContent() {
        // The caller chooses T. Choosing one that does not match msgType, for example
        // IMImgMsgContent for a TEXT message, throws ClassCastException where the result is
        // assigned.
        return (T) msgContent;
    }

    public void setMsgContent(IMMsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public MsgStatus getStatus() {
        return status;
    }

    public void setStatus(MsgStatus status) {
        this.status = status;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public int getReceiverCount() {
        return receiverCount;
    }

    public HashMap<String, String> getExtension() {
        return extension;
    }

    /**
     * Shallow: the copy shares the content and the extension map.
     */
    @Override
    public IMChatMsg clone() {
        try {
            return (IMChatMsg) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, because this class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
