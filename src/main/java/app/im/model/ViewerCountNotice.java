/*
 * Model of a viewer count event that holds uv and the online count, filled by create from a
 * DPSUserId, a room id and a viewer count notification.
 */
package app.im.model;

import com.alibaba.dingpaas.base.DPSUserId;
import com.alibaba.dingpaas.interaction.InteractionRoomViewerCountNtf;

public class ViewerCountNotice extends Notice {
    private int uv;
    private int onlineCount;

    public int getOnlineCount() {
        return onlineCount;
    }

    public int getUv() {
        return uv;
    }

    /**
     * A null ntf leaves both counts at 0; a null dpsUserId leaves uid and domain untouched.
     */
    public static ViewerCountNotice create(DPSUserId dpsUserId, final String roomId, final InteractionRoomViewerCountNtf ntf) {
        ViewerCountNotice model = new ViewerCountNotice();
        if (dpsUserId != null) {
            model.uid = dpsUserId.getUid();
            model.domain = dpsUserId.getDomain();
        }
        model.roomId = roomId;
        if (ntf != null) {
            model.uv = ntf.getUv();
            model.onlineCount = ntf.getOnlineCount();
        }
        return model;
    }
}
