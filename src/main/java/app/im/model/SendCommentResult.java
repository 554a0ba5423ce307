/*
 * Result of sending a comment: the comment id and an interval value, copied by create from the
 * send response.
 */
package app.im.model;

import com.alibaba.dingpaas.interaction.InteractionSendCommentRsp;

public class SendCommentResult {
    private int interval;
    private String commentId;

    public String getCommentId() {
        return commentId;
    }

    public int getInterval() {
        return interval;
    }

    public static SendCommentResult create(final InteractionSendCommentRsp rsp) {
        SendCommentResult model = new SendCommentResult();
        // A null rsp gives interval 0 and a null commentId.
        if (rsp != null) {
            model.interval = rsp.getInterval();
            model.commentId = rsp.getCommentId();
        }
        return model;
    }
}
