/*
 * Model of a room like-count event, built by create from a DPSUserId, a room id and a likes
 * notification.
 */
package app.im.model;

import com.alibaba.dingpaas.base.DPSUserId;
import com.alibaba.dingpaas.interaction.InteractionLikesNtf;

public class LikesNotice extends Notice {
    private long likeCount;

    public long getLikeCount() {
        return likeCount;
    }

    /**
     * likeCount stays 0 when ntf is null; uid and domain are set only when dpsUserId is not null.
     */
    public static LikesNotice create(DPSUserId dpsUserId, final String roomId, final InteractionLikesNtf ntf) {
        LikesNotice model = new LikesNotice();
        if (dpsUserId != null) {
            model.uid = dpsUserId.getUid();
            model.domain = dpsUserId.getDomain();
        }
        model.roomId = roomId;
        if (ntf != null) {
            model.likeCount = ntf.getLikeCount();
        }
        return model;
    }
}
