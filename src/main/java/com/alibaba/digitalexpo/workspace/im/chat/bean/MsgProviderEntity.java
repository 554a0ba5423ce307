/*
 * Row-kind codes returned by getChatType: a time row, sent text and received text.
 */
package com.alibaba.digitalexpo.workspace.im.chat.bean;

/**
 * 消息实体类
 */
@Deprecated
public interface MsgProviderEntity {
    // 时间布局
    int MSG_TYPE_TIME = 0;
    // 发送文字消息
    int MSG_TYPE_TEXT_SEND = 1;
    // 接收文字消息
    int MSG_TYPE_TEXT_RECEIVE = 2;

    int getChatType();
}
