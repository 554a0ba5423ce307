/*
 * Model of a room notice text event, built by create from a DPSUserId, a room id and a notice
 * notification.
 */
package app.im.model;

import com.alibaba.dingpaas.base.DPSUserId;
import com.alibaba.dingpaas.interaction.InteractionRoomNoticeNtf;

public class RoomNoticeNotice extends Notice {

    /**
     * Has no default, so getNotice returns null when create got a null ntf, unlike the empty
     * strings in the other notice models.
     */
    private String notice;

    public String getNotice() {
        return this.notice;
    }

    public static RoomNoticeNotice create(final DPSUserId dpsUserId, final String roomId, final InteractionRoomNoticeNtf ntf) {
        RoomNoticeNotice model = new RoomNoticeNotice();
        if (dpsUserId != null) {
            model.uid = dpsUserId.getUid();
            model.domain = dpsUserId.getDomain();
        }
        model.roomId = roomId;
        if (ntf != null) {
            model.notice = ntf.getNotice();
        }
        return model;
    }
}
