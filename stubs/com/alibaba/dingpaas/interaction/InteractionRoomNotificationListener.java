// Stand-in for the maker's interaction (live room) SDK: plain Java; the rooms live in InteractionNative.
package com.alibaba.dingpaas.interaction;

import com.alibaba.dingpaas.base.DPSUserId;

public interface InteractionRoomNotificationListener {
    void onRoomNoticeNtf(DPSUserId userId, String roomId, InteractionRoomNoticeNtf ntf);

    void onViewersCountNtf(DPSUserId userId, String roomId, InteractionRoomViewerCountNtf ntf);
}
