/*
 * Plain holder of the latest system message: its id, title, content, send time and the unread
 * count.
 */
package com.alibaba.digitalexpo.workspace.im.conversation.bean;

/**
 * The latest system message with the number of unread ones; sendTimestamp is in ms.
 */
public class SystemConversationInfo {
    private int unreadNum;
    private String msgId;
    private String title;
    private String content;
    /**
     * In milliseconds, so it goes straight into new Date, unlike the second-based timestamp of
     * reception sessions; at 0 the date stays blank.
     */
    private long sendTimestamp;

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getSendTimestamp() {
        return sendTimestamp;
    }

    public void setSendTimestamp(long sendTimestamp) {
        this.sendTimestamp = sendTimestamp;
    }
}
