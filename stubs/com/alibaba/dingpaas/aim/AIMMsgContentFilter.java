// Stand-in for the maker's AIM (IM) SDK: plain Java, in-process; state and delivery in AIMStore.
package com.alibaba.dingpaas.aim;

public final class AIMMsgContentFilter {
    public int contentType;
    public String subType;

    public AIMMsgContentFilter(int contentType, String subType) {
        this.contentType = contentType;
        this.subType = subType;
    }
}
