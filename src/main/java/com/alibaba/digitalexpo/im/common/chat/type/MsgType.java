/*
 * IMChatMsg sets one value per content type; UNKNOWN covers missing or unhandled content.
 */
package com.alibaba.digitalexpo.im.common.chat.type;

/**
 * 消息类型
 */
public enum MsgType {
    TEXT, IMAGE, AUDIO, CUSTOM, UNKNOWN
}
