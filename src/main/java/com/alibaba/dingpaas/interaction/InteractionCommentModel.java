/*
 * Holds one comment as plain public fields that callers may read directly or through the getters,
 * which only return the stored value. Objects are filled either field by field after the
 * no-argument constructor or all at once through the seven-argument one.
 * InteractionQueryCommentRsp carries a list of these, so each entry of a comment history query
 * arrives in this shape.
 */
package com.alibaba.dingpaas.interaction;

import java.util.HashMap;

public final class InteractionCommentModel {
    public String senderId = "";

    public String nick = "";

    public int type = 0;

    public String content = "";

    /**
     * Unlike the string and number fields, this map has no initializer, so an object built with
     * the no-argument constructor holds null here until something assigns it.
     */
    public HashMap<String, String> extension;

    public long createTimeMillis = 0;

    public String commentId = "";


    /**
     * Stores each argument as given, with no null or range checks; the map is kept by reference,
     * so later changes to the caller's map show through getExtension.
     */
    public InteractionCommentModel(
            String senderId,
            String nick,
            int type,
            String content,
            HashMap<String, String> extension,
            long createTimeMillis,
            String commentId) {
        this.senderId = senderId;
        this.nick = nick;
        this.type = type;
        this.content = content;
        this.extension = extension;
        this.createTimeMillis = createTimeMillis;
        this.commentId = commentId;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTimeMillis() {
        return createTimeMillis;
    }

    public HashMap<String, String> getExtension() {
        return extension;
    }

    public String getNick() {
        return nick;
    }

    public String getSenderId() {
        return senderId;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        // Builds a one-line dump in field order. For example, senderId u1, nick Ann, type 1,
        // content hi, an empty map, time 5 and id c9 give
        // InteractionCommentModel{senderId=u1,nick=Ann,type=1,content=hi,extension={},createTimeMillis=5,commentId=c9}.
        StringBuilder stringBuilder = new StringBuilder("InteractionCommentModel{");
        stringBuilder.append("senderId=");
        stringBuilder.append(this.senderId);
        stringBuilder.append(",");
        stringBuilder.append("nick=");
        stringBuilder.append(this.nick);
        stringBuilder.append(",");
        stringBuilder.append("type=");
        stringBuilder.append(this.type);
        stringBuilder.append(",");
        stringBuilder.append("content=");
        stringBuilder.append(this.content);
        stringBuilder.append(",");
        stringBuilder.append("extension=");
        // A null map prints as the text null, because StringBuilder appends a null reference that
        // way instead of throwing.
        stringBuilder.append(this.extension);
        stringBuilder.append(",");
        stringBuilder.append("createTimeMillis=");
        stringBuilder.append(this.createTimeMillis);
        stringBuilder.append(",");
        stringBuilder.append("commentId=");
        stringBuilder.append(this.commentId);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public InteractionCommentModel() {
    }

}
