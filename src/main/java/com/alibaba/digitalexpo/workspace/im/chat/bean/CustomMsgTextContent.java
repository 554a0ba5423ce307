/*
 * Holds the text of a text custom message, mapped from its text key.
 */
package com.alibaba.digitalexpo.workspace.im.chat.bean;

/**
 * Payload {"text": ...} of a text custom message.
 */
public class CustomMsgTextContent {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
