/*
 * Snapshot of a room detail response: title, owner nick, notice text, uv, online count and likes
 * count, exposed through getters only.
 */
package app.im.model;

import com.alibaba.dingpaas.interaction.InteractionGetRoomDetailRsp;

public class RoomDetail {
    private String title = "";
    private String ownerNick = "";
    private String notice = "";
    private int uv = 0;
    private int onlineCount = 0;
    private long likesCount = 0;
    public long getLikesCount() {
        return likesCount;
    }

    public String getNotice() {
        return notice;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public String getOwnerNick() {
        return ownerNick;
    }

    public String getTitle() {
        return title;
    }

    public int getUv() {
        return uv;
    }

    /**
     * Unlike the notice models it takes no user or room id. A null rsp yields empty strings and
     * zero counts rather than null.
     */
    public static RoomDetail create(final InteractionGetRoomDetailRsp rsp) {
        RoomDetail model = new RoomDetail();
        if (rsp != null) {
            model.title = rsp.getTitle();
            model.ownerNick = rsp.getOwnerNick();
            model.notice = rsp.getNotice();
            model.uv = rsp.getUv();
            model.onlineCount = rsp.getOnlineCount();
            model.likesCount = rsp.getLikesCount();
        }
        return model;
    }
}
