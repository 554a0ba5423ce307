/*
 * Request for InteractionMessageServiceInterface.sendComment: target room id, integer comment
 * type, text and an optional string map of extra data. The strings default to empty and the type
 * to 0; the map has no default.
 */
package com.alibaba.dingpaas.interaction;

import java.util.HashMap;

public final class InteractionSendCommentReq {
    public String roomId = "";

    public int type = 0;

    public String content = "";

    /**
     * Left null by the no-argument constructor, unlike the other fields, which start empty or
     * zero.
     */
    public HashMap<String, String> extension;


    /**
     * Keeps the caller's map by reference; editing it after construction and before sending
     * changes what getExtension returns.
     */
    public InteractionSendCommentReq(
            String roomId,
            int type,
            String content,
            HashMap<String, String> extension) {
        this.roomId = roomId;
        this.type = type;
        this.content = content;
        this.extension = extension;
    }

    public String getContent() {
        return content;
    }

    public HashMap<String, String> getExtension() {
        return extension;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("InteractionSendCommentReq{");
        stringBuilder.append("roomId=");
        stringBuilder.append(this.roomId);
        stringBuilder.append(",");
        stringBuilder.append("type=");
        stringBuilder.append(this.type);
        stringBuilder.append(",");
        stringBuilder.append("content=");
        stringBuilder.append(this.content);
        stringBuilder.append(",");
        stringBuilder.append("extension=");
        stringBuilder.append(this.extension);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public InteractionSendCommentReq() {
    }
}
