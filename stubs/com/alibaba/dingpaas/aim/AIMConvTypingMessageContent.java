// Stand-in for the maker's AIM (IM) SDK: plain Java, in-process; state and delivery in AIMStore.
package com.alibaba.dingpaas.aim;

public enum AIMConvTypingMessageContent {
    CONV_TYPING_MESSAGE_TYPE_TEXT
}
