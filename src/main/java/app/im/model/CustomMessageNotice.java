/*
 * Read-only model of a custom room message, filled only by create from a DPSUserId, a room id and
 * a custom-message notification, and exposed through getters alone.
 */
package app.im.model;

import com.alibaba.dingpaas.base.DPSUserId;
import com.alibaba.dingpaas.interaction.InteractionCustomMsgNtf;

public class CustomMessageNotice extends Notice {
    private String senderId = "";
    private int subType = 0;
    private String body = "";
    private long createTimeMillis = 0;
    private String messageId = "";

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

    /**
     * Each source is checked on its own: a null dpsUserId skips uid and domain, and a null ntf
     * keeps the empty strings and zeros. roomId is always copied, even when it is null.
     */
    public static CustomMessageNotice create(DPSUserId dpsUserId, final String roomId, final InteractionCustomMsgNtf ntf) {
        CustomMessageNotice model = new CustomMessageNotice();
        if (dpsUserId != null) {
            model.uid = dpsUserId.getUid();
            model.domain = dpsUserId.getDomain();
        }
        model.roomId = roomId;
        if (ntf != null) {
            model.senderId = ntf.getSenderId();
            model.subType = ntf.getSubType();
            model.body = ntf.getBody();
            model.createTimeMillis = ntf.getCreateTimeMillis();
            model.messageId = ntf.getMessageId();
        }
        return model;
    }
}
