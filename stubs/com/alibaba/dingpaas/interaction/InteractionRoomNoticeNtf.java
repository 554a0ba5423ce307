// Stand-in for the maker's interaction (live room) SDK: plain Java; the rooms live in InteractionNative.
package com.alibaba.dingpaas.interaction;

public final class InteractionRoomNoticeNtf {
    public String notice = "";

    public InteractionRoomNoticeNtf(String notice) {
        this.notice = notice;
    }

    public String getNotice() {
        return notice;
    }
}
