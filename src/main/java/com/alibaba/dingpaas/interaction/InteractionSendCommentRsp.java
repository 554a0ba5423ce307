/*
 * Result data for a sent comment: an int named interval and the id assigned to the comment,
 * defaulting to 0 and an empty string.
 */
package com.alibaba.dingpaas.interaction;

public final class InteractionSendCommentRsp {
    public int interval = 0;

    public String commentId = "";


    /**
     * Stores both values as given; this class puts no unit or range on interval and does not
     * validate commentId.
     */
    public InteractionSendCommentRsp(
            int interval,
            String commentId) {
        this.interval = interval;
        this.commentId = commentId;
    }

    public String getCommentId() {
        return commentId;
    }

    public int getInterval() {
        return interval;
    }

    @Override
    public String toString() {
        // interval 3 and commentId c1 print as InteractionSendCommentRsp{interval=3,commentId=c1}.
        StringBuilder stringBuilder = new StringBuilder("InteractionSendCommentRsp{");
        stringBuilder.append("interval=");
        stringBuilder.append(this.interval);
        stringBuilder.append(",");
        stringBuilder.append("commentId=");
        stringBuilder.append(this.commentId);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public InteractionSendCommentRsp() {
    }
}
