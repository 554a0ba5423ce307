/*
 * Holds the message id from a custom-message send response; create leaves it null when the
 * response is null.
 */
package app.im.model;

import com.alibaba.dingpaas.interaction.InteractionSendCustomMessageRsp;

public class SendCustomMessageResult {
    private String msgId;

    public String getMsgId() {
        return msgId;
    }

    public static SendCustomMessageResult create(final InteractionSendCustomMessageRsp rsp) {
        SendCustomMessageResult model = new SendCustomMessageResult();
        if (rsp != null) {
            model.msgId = rsp.getMsgId();
        }
        return model;
    }
}
