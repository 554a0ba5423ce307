/*
 * Request object for InteractionRoomServiceInterface.publishRoomNotice, pairing the target room id
 * with the notice text; both default to empty strings.
 */
package com.alibaba.dingpaas.interaction;

public final class InteractionPublishNoticeReq {
    public String roomId = "";

    public String notice = "";


    /**
     * Stores both strings without checks, so a null or empty notice is passed to publishRoomNotice
     * unchanged.
     */
    public InteractionPublishNoticeReq(
            String roomId,
            String notice) {
        this.roomId = roomId;
        this.notice = notice;
    }

    public String getNotice() {
        return notice;
    }

    public String getRoomId() {
        return roomId;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("InteractionPublishNoticeReq{");
        stringBuilder.append("roomId=");
        stringBuilder.append(this.roomId);
        stringBuilder.append(",");
        stringBuilder.append("notice=");
        stringBuilder.append(this.notice);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public InteractionPublishNoticeReq() {
    }
}
