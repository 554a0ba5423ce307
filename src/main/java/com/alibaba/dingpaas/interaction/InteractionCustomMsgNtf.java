/*
 * Describes one custom message as sender id, integer sub-type, string body, creation time and
 * message id, all public and read back unchanged by the getters. The empty constructor leaves the
 * strings empty and the numbers at zero, so every field is non-null until a caller assigns null.
 */
package com.alibaba.dingpaas.interaction;

public final class InteractionCustomMsgNtf {
    public String senderId = "";

    public int subType = 0;

    public String body = "";

    public long createTimeMillis = 0;

    public String messageId = "";


    /**
     * Assigns the five arguments without validation, so null strings passed here replace the empty
     * defaults.
     */
    public InteractionCustomMsgNtf(
            String senderId,
            int subType,
            String body,
            long createTimeMillis,
            String messageId) {
        this.senderId = senderId;
        this.subType = subType;
        this.body = body;
        this.createTimeMillis = createTimeMillis;
        this.messageId = messageId;
    }

    public String getBody() {
        return body;
    }

    public long getCreateTimeMillis() {
        return createTimeMillis;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getSenderId() {
        return senderId;
    }

    public int getSubType() {
        return subType;
    }

    @Override
    public String toString() {
        // Fields are printed in declaration order; new InteractionCustomMsgNtf("u1", 2, "hi", 5L,
        // "m1") prints as
        // InteractionCustomMsgNtf{senderId=u1,subType=2,body=hi,createTimeMillis=5,messageId=m1}.
        StringBuilder stringBuilder = new StringBuilder("InteractionCustomMsgNtf{");
        stringBuilder.append("senderId=");
        stringBuilder.append(this.senderId);
        stringBuilder.append(",");
        stringBuilder.append("subType=");
        stringBuilder.append(this.subType);
        stringBuilder.append(",");
        stringBuilder.append("body=");
        stringBuilder.append(this.body);
        stringBuilder.append(",");
        stringBuilder.append("createTimeMillis=");
        stringBuilder.append(this.createTimeMillis);
        stringBuilder.append(",");
        stringBuilder.append("messageId=");
        stringBuilder.append(this.messageId);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public InteractionCustomMsgNtf() {
    }
}
