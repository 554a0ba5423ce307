// Stand-in for the maker's interaction (live room) SDK: plain Java; the rooms live in InteractionNative.
package com.alibaba.dingpaas.interaction;

public final class InteractionQueryCommentReq {
    public String roomId = "";

    public InteractionQueryCommentReq(String roomId) {
        this.roomId = roomId;
    }
}
