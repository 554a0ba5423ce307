/*
 * Carries the same seven fields as InteractionCommentModel, with the same defaults, getters and
 * toString layout, but as a separate type. The only visible difference is the
 * InteractionCommentNtf{ prefix in toString, which is what tells the two apart in logs. Fields can
 * be filled through the seven-argument constructor or set one by one after the empty constructor.
 */
package com.alibaba.dingpaas.interaction;

import java.util.HashMap;

public final class InteractionCommentNtf {
    public String senderId = "";

    public String nick = "";

    public int type = 0;

    public String content = "";

    /**
     * No initializer, so this stays null after the no-argument constructor while the strings start
     * empty and the numbers start at zero.
     */
    public HashMap<String, String> extension;

    public long createTimeMillis = 0;

    public String commentId = "";


    /**
     * Copies references only; a caller that reuses or edits the map after construction changes
     * what getExtension returns.
     */
    public InteractionCommentNtf(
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
        StringBuilder stringBuilder = new StringBuilder("InteractionCommentNtf{");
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
        // A null map appears as the word null, since StringBuilder prints null references rather
        // than failing.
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

    public InteractionCommentNtf() {
    }
}
