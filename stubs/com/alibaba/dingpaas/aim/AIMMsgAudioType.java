// Stand-in for the maker's AIM (IM) SDK: plain Java, in-process; state and delivery in AIMStore.
package com.alibaba.dingpaas.aim;

/** Numbering as MsgAudioType.forValue reads it. */
public enum AIMMsgAudioType {
    AUDIO_TYPE_UNKNOWN(-1), AUDIO_TYPE_OPUS(0), AUDIO_TYPE_OGG(1), AUDIO_TYPE_AMR(2);

    private final int value;

    AIMMsgAudioType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
