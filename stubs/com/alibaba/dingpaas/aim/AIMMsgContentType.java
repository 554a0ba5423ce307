// Stand-in for the maker's AIM (IM) SDK: plain Java, in-process; state and delivery in AIMStore.
package com.alibaba.dingpaas.aim;

public enum AIMMsgContentType {
    CONTENT_TYPE_UNKNOWN(-1), CONTENT_TYPE_TEXT(1), CONTENT_TYPE_IMAGE(2), CONTENT_TYPE_AUDIO(3), CONTENT_TYPE_CUSTOM(101);

    private final int value;

    AIMMsgContentType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
