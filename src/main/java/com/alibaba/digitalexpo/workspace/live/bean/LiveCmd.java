/*
 * Holds one live-stream command message as a plain data bean: four Strings and a CustomContent
 * payload, read and written through matching getters and setters. The SerializedName annotations
 * fix the JSON keys Gson uses, so renaming those Java fields leaves the wire format unchanged.
 */
package com.alibaba.digitalexpo.workspace.live.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 直播指令消息
 */
public class LiveCmd {
    /**
     * 业务类型
     */
    @SerializedName("businessType")
    private String businessType;

    /**
     * 消息所属终端
     */
    @SerializedName("terminalType")
    private String terminalType;

    /**
     * 消息类型
     */
    @SerializedName("messageType")
    private String messageType;

    /**
     * 业务自定义内容
     */
    private CustomContent businessCustomContent;


    /**
     * Raw message body kept as a String; nothing here parses it, and it is stored apart from the
     * typed businessCustomContent object.
     */
    @SerializedName("messageContent")
    private String messageContent;

    /**
     * Unlike the other fields, businessCustomContent has no SerializedName annotation, so its key is
     * not pinned by one. Check this before renaming the field.
     */
    public CustomContent getBusinessCustomContent() {
        return businessCustomContent;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getTerminalType() {
        return terminalType;
    }

    /**
     * Stores the reference as given, and a null payload is accepted.
     */
    public void setBusinessCustomContent(CustomContent businessCustomContent) {
        this.businessCustomContent = businessCustomContent;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }
}
