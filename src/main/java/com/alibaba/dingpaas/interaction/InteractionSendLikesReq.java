/*
 * Request for InteractionMessageServiceInterface.sendLikes, naming the room and how many likes to
 * send; defaults are an empty room id and a count of 0.
 */
package com.alibaba.dingpaas.interaction;

public final class InteractionSendLikesReq {
    public String roomId = "";

    public int count = 0;


    /**
     * No check on count, so zero or negative values reach sendLikes unchanged.
     */
    public InteractionSendLikesReq(
            String roomId,
            int count) {
        this.roomId = roomId;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getRoomId() {
        return roomId;
    }

    @Override
    public String toString() {
        // Room r1 with count 5 prints as InteractionSendLikesReq{roomId=r1,count=5}.
        StringBuilder stringBuilder = new StringBuilder("InteractionSendLikesReq{");
        stringBuilder.append("roomId=");
        stringBuilder.append(this.roomId);
        stringBuilder.append(",");
        stringBuilder.append("count=");
        stringBuilder.append(this.count);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public InteractionSendLikesReq() {
    }
}
