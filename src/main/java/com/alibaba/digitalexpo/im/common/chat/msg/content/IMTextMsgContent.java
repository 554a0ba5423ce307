/*
 * Payload of a text message: the SDK text, plus a map that only this side sets.
 */
package com.alibaba.digitalexpo.im.common.chat.msg.content;

import com.alibaba.dingpaas.aim.AIMPubMsgTextContent;

import java.util.Map;

public class IMTextMsgContent extends IMMsgContent {

    private String text;

    /**
     * Local only: kept on this side, e.g. a translation of the text.
     */
    private Map<String, String> extension;

    public IMTextMsgContent(AIMPubMsgTextContent textContent) {
        // Only the text is read from the SDK, so extension stays null until setExtension is
        // called.
        this.text = textContent.text;
    }

    public String getText() {
        return text;
    }

    public Map<String, String> getExtension() {
        return extension;
    }

    public void setExtension(Map<String, String> extension) {
        this.extension = extension;
    }
}
