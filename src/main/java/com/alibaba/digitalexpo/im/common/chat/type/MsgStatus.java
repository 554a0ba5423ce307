/*
 * IMChatMsg maps the SDK's sending, sent and failed states here; every other state becomes
 * UNKNOWN.
 */
package com.alibaba.digitalexpo.im.common.chat.type;

/**
 * 消息发送状态
 */
public enum MsgStatus {
    PROGRESS, SUCCESS, FAIL, UNKNOWN
}
