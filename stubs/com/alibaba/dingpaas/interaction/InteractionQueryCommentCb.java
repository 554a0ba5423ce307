// Stand-in for the maker's interaction (live room) SDK: plain Java; the rooms live in InteractionNative.
package com.alibaba.dingpaas.interaction;

import com.alibaba.dingpaas.base.DPSError;

public interface InteractionQueryCommentCb {
    void onSuccess(InteractionQueryCommentRsp rsp);

    void onFailure(DPSError error);
}
