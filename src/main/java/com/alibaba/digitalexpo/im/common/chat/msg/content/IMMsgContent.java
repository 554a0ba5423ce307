/*
 * Base of all message payloads. clone makes a shallow field copy whose runtime class is the
 * subclass being copied.
 */
package com.alibaba.digitalexpo.im.common.chat.msg.content;

/**
 * 消息内容
 */
public class IMMsgContent implements Cloneable {

    @Override
    public IMMsgContent clone() {
        try {
            return (IMMsgContent) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
