// Stand-in for the maker's interaction (live room) SDK: plain Java; the rooms live in InteractionNative.
package com.alibaba.dingpaas.interaction;

public final class InteractionGetRoomDetailReq {
    public String roomId = "";

    public InteractionGetRoomDetailReq(String roomId) {
        this.roomId = roomId;
    }
}
