// Stand-in for the maker's AIM (IM) SDK: plain Java, in-process; state and delivery in AIMStore.
package com.alibaba.dingpaas.aim;

/** Numbering as ChatType.valueOf reads it. */
public enum AIMConvType {
    CONV_TYPE_UNKNOWN(0), CONV_TYPE_SINGLE(1), CONV_TYPE_GROUP(2);

    private final int value;

    AIMConvType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
