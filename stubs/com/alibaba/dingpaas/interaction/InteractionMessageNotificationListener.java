// Stand-in for the maker's interaction (live room) SDK: plain Java; the rooms live in InteractionNative.
package com.alibaba.dingpaas.interaction;

import com.alibaba.dingpaas.base.DPSUserId;

public interface InteractionMessageNotificationListener {
    void onCommentNtf(DPSUserId userId, String roomId, InteractionCommentNtf ntf);

    void onCustomMessageNtf(DPSUserId userId, String roomId, InteractionCustomMsgNtf ntf);

    void onLikesCountNtf(DPSUserId userId, String roomId, InteractionLikesNtf ntf);
}
