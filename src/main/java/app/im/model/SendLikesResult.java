/*
 * Holds the interval from a likes send response; create leaves it at 0 when the response is null.
 */
package app.im.model;

import com.alibaba.dingpaas.interaction.InteractionSendLikesRsp;

public class SendLikesResult {
    private int interval;

    public int getInterval() {
        return interval;
    }

    public static SendLikesResult create(final InteractionSendLikesRsp rsp) {
        SendLikesResult model = new SendLikesResult();
        if (rsp != null) {
            model.interval = rsp.getInterval();
        }
        return model;
    }
}
