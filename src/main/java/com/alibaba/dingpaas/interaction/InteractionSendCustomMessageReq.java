/*
 * Request for InteractionMessageServiceInterface.sendCustomMessage: room id, integer sub-type,
 * string body, integer priority and an optional list of receiver ids. Strings default to empty and
 * integers to 0; the receiver list has no default.
 */
package com.alibaba.dingpaas.interaction;

import java.util.ArrayList;

public final class InteractionSendCustomMessageReq {
    public String roomId = "";

    public int subType = 0;

    public String body = "";

    public int priority = 0;

    /**
     * Stays null after the no-argument constructor, so code that reads it must handle null as well
     * as an empty list.
     */
    public ArrayList<String> receivers;


    /**
     * Stores the list reference, not a copy; changes the caller makes to it afterwards are visible
     * through getReceivers.
     */
    public InteractionSendCustomMessageReq(
            String roomId,
            int subType,
            String body,
            int priority,
            ArrayList<String> receivers) {
        this.roomId = roomId;
        this.subType = subType;
        this.body = body;
        this.priority = priority;
        this.receivers = receivers;
    }

    public String getBody() {
        return body;
    }

    public int getPriority() {
        return priority;
    }

    public ArrayList<String> getReceivers() {
        return receivers;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getSubType() {
        return subType;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("InteractionSendCustomMessageReq{");
        stringBuilder.append("roomId=");
        stringBuilder.append(this.roomId);
        stringBuilder.append(",");
        stringBuilder.append("subType=");
        stringBuilder.append(this.subType);
        stringBuilder.append(",");
        stringBuilder.append("body=");
        stringBuilder.append(this.body);
        stringBuilder.append(",");
        stringBuilder.append("priority=");
        stringBuilder.append(this.priority);
        stringBuilder.append(",");
        stringBuilder.append("receivers=");
        // The list prints through ArrayList.toString, so receivers a and b appear as receivers=[a,
        // b], and a null list as receivers=null.
        stringBuilder.append(this.receivers);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public InteractionSendCustomMessageReq() {
    }
}
