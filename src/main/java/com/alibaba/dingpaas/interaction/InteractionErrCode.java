/*
 * Maps interaction error numbers to named constants and back; a static map, filled once when the
 * enum class initializes, serves the number-to-constant lookup.
 */
package com.alibaba.dingpaas.interaction;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum InteractionErrCode {
    /**
     * 互动模块错误码开始
     */
    INTERACTION_ERROR_CODE_START(1001),
    /**
     * 初始化互动服务组件失败
     */
    INIT_INTERTACTION_MGR_ERROR(1002),
    /**
     * 连续发评论太快
     */
    SEND_COMMENT_TOO_FREQUENTLY(1003),
    /**
     * 参数错误
     */
    INVALID_PARAMETER(1500),
    /**
     * 权限不够
     */
    PERMISSION_DENIED(1501),
    /**
     * 敏感词汇
     */
    SENSITIVE_FILTER(1502),
    /**
     * 互动模块错误码结束
     */
    INTERACTION_ERROR_CODE_END(2000);

    private final int value;
    /**
     * Every constant's value is distinct, so no entry overwrites another when the map is filled.
     */
    private final static Map<Integer, InteractionErrCode> sValueToEnumMap = new HashMap<Integer, InteractionErrCode>();
    static {
        for (InteractionErrCode e : EnumSet.allOf(InteractionErrCode.class)) {
            sValueToEnumMap.put(e.getValue(), e);
        }
    }

    private InteractionErrCode(int value) {
        this.value = value;
    }

    /**
     * Looks the number up in the map; forValue(1003) gives SEND_COMMENT_TOO_FREQUENTLY, while a
     * number with no constant, such as 1004, gives null, so callers must handle null.
     */
    public static InteractionErrCode forValue(int value) {
        return sValueToEnumMap.get(value);
    }

    public int getValue() {
        return this.value;
    }
}
