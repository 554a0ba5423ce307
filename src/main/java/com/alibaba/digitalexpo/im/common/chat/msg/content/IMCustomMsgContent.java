/*
 * Payload of a custom message: keeps the SDK content's type number and its binary data. The array
 * is stored as given, not copied, and the argument must be non-null because its fields are read
 * directly.
 */
package com.alibaba.digitalexpo.im.common.chat.msg.content;

import com.alibaba.dingpaas.aim.AIMMsgCustomContent;

public class IMCustomMsgContent extends IMMsgContent {

    /**
     * 自定义消息类型
     */
    private int type;

    private byte[] binaryData;

    public IMCustomMsgContent(AIMMsgCustomContent customContent) {
        this.type = customContent.type;
        this.binaryData = customContent.binaryData;
    }

    public int getType() {
        return type;
    }

    public byte[] getBinaryData() {
        return binaryData;
    }
}
