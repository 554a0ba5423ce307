/*
 * Conversation kind with the number the SDK uses; getValue and valueOf(int) convert in each
 * direction.
 */
package com.alibaba.digitalexpo.im.common.chat.type;

/**
 * 会话类型, numbered as the SDK's conversation type
 */
public enum ChatType {
    UNKNOWN(0), SINGLE(1), GROUP(2);

    private final int value;

    ChatType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * UNKNOWN for a value with no constant.
     */
    public static ChatType valueOf(int value) {
        // Linear scan of the three constants: valueOf(2) gives GROUP, and valueOf(5) gives
        // UNKNOWN.
        for (ChatType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
