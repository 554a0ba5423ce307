/*
 * Snapshot of a room's details: three strings describing the room plus three counters. All fields
 * are public, default to empty strings or zero, and are returned unchanged by the getters.
 */
package com.alibaba.dingpaas.interaction;

public final class InteractionGetRoomDetailRsp {
    public String title = "";

    public String ownerNick = "";

    public String notice = "";

    public int uv = 0;

    public int onlineCount = 0;

    /**
     * Held as a long while uv and onlineCount are ints, so this counter can exceed the int range
     * of the other two.
     */
    public long likesCount = 0;


    /**
     * Stores the six values as given; nothing checks that the counters are non-negative or
     * consistent with one another.
     */
    public InteractionGetRoomDetailRsp(
            String title,
            String ownerNick,
            String notice,
            int uv,
            int onlineCount,
            long likesCount) {
        this.title = title;
        this.ownerNick = ownerNick;
        this.notice = notice;
        this.uv = uv;
        this.onlineCount = onlineCount;
        this.likesCount = likesCount;
    }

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

    @Override
    public String toString() {
        // Prints fields in declaration order; title T, owner A, empty notice and counters 10, 3,
        // 99 give
        // InteractionGetRoomDetailRsp{title=T,ownerNick=A,notice=,uv=10,onlineCount=3,likesCount=99}.
        StringBuilder stringBuilder = new StringBuilder("InteractionGetRoomDetailRsp{");
        stringBuilder.append("title=");
        stringBuilder.append(this.title);
        stringBuilder.append(",");
        stringBuilder.append("ownerNick=");
        stringBuilder.append(this.ownerNick);
        stringBuilder.append(",");
        stringBuilder.append("notice=");
        stringBuilder.append(this.notice);
        stringBuilder.append(",");
        stringBuilder.append("uv=");
        stringBuilder.append(this.uv);
        stringBuilder.append(",");
        stringBuilder.append("onlineCount=");
        stringBuilder.append(this.onlineCount);
        stringBuilder.append(",");
        stringBuilder.append("likesCount=");
        stringBuilder.append(this.likesCount);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public InteractionGetRoomDetailRsp() {
    }

}
