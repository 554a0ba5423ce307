// Stand-in for the maker's interaction (live room) SDK: plain Java; the rooms live in InteractionNative.
package com.alibaba.dingpaas.interaction;

public final class InteractionSendLikesRsp {
    /** Seconds to wait before the next like. */
    public int interval = 0;

    public InteractionSendLikesRsp(int interval) {
        this.interval = interval;
    }

    public int getInterval() {
        return interval;
    }
}
