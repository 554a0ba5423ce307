// Stand-in for the maker's AIM (IM) SDK: plain Java, in-process; state and delivery in AIMStore.
package com.alibaba.dingpaas.aim;

public enum AIMConvTypingCommand {
    CONV_TYPING_COMMAND_TYPING
}
