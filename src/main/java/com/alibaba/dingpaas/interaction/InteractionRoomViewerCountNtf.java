/*
 * Carries two int counters for a room, uv and onlineCount, both defaulting to 0 and returned
 * unchanged by the getters.
 */
package com.alibaba.dingpaas.interaction;

public final class InteractionRoomViewerCountNtf {
    public int uv = 0;

    public int onlineCount = 0;


    /**
     * Stores both values as given; nothing checks that they are non-negative or that one is
     * bounded by the other.
     */
    public InteractionRoomViewerCountNtf(
            int uv,
            int onlineCount) {
        this.uv = uv;
        this.onlineCount = onlineCount;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public int getUv() {
        return uv;
    }

    @Override
    public String toString() {
        // uv 120 and onlineCount 8 print as InteractionRoomViewerCountNtf{uv=120,onlineCount=8}.
        StringBuilder stringBuilder = new StringBuilder("InteractionRoomViewerCountNtf{");
        stringBuilder.append("uv=");
        stringBuilder.append(this.uv);
        stringBuilder.append(",");
        stringBuilder.append("onlineCount=");
        stringBuilder.append(this.onlineCount);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public InteractionRoomViewerCountNtf() {
    }
}
