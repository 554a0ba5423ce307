/*
 * Audio encoding with its SDK number, looked up by forValue.
 */
package com.alibaba.digitalexpo.im.common.chat.type;

/**
 * 语音类型, numbered as the SDK's audio type
 */
public enum MsgAudioType {
    AUDIO_TYPE_UNKNOWN(-1), AUDIO_TYPE_OPUS(0), AUDIO_TYPE_OGG(1), AUDIO_TYPE_AMR(2);

    private final int value;

    MsgAudioType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * AUDIO_TYPE_UNKNOWN for a value with no constant.
     */
    public static MsgAudioType forValue(int value) {
        // Scans the constants in order: forValue(2) gives AUDIO_TYPE_AMR, while both 7 and -1 give
        // AUDIO_TYPE_UNKNOWN.
        for (MsgAudioType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return AUDIO_TYPE_UNKNOWN;
    }
}
