/*
 * Read-only model of a room comment, filled only by the create factory from a DPSUserId, a room id
 * and a comment notification. The fields are private and have getters but no setters, so their
 * values are fixed once create returns.
 */
package app.im.model;

import com.alibaba.dingpaas.base.DPSUserId;
import com.alibaba.dingpaas.interaction.InteractionCommentNtf;

import java.util.HashMap;

public class CommentNotice extends Notice {
    private String senderId = "";
    private String nick = "";
    private int type = 0;
    private String content = "";
    private long createTimeMillis = 0;
    private HashMap<String, String> extension;
    private String commentId = "";

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTimeMillis() {
        return createTimeMillis;
    }

    /**
     * Returns the stored map itself, so changes a caller makes to it show up in this model.
     */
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

    /**
     * A null dpsUserId leaves the inherited uid and domain untouched. A null ntf keeps the
     * empty-string and zero defaults and leaves extension null. roomId is set in both cases.
     */
    public static CommentNotice create(DPSUserId dpsUserId, final String roomId, final InteractionCommentNtf ntf) {
        CommentNotice model = new CommentNotice();
        if (dpsUserId != null) {
            model.uid = dpsUserId.getUid();
            model.domain = dpsUserId.getDomain();
        }
        model.roomId = roomId;
        if (ntf != null) {
            model.senderId = ntf.getSenderId();
            model.nick = ntf.getNick();
            model.type = ntf.getType();
            model.content = ntf.getContent();
            model.extension = ntf.getExtension();
            model.createTimeMillis = ntf.getCreateTimeMillis();
            model.commentId = ntf.getCommentId();
        }
        return model;
    }
}
