/*
 * Plain holder of a business card's contact fields, exchange flag and enterprise name, read and
 * written through getters and setters.
 */
package com.alibaba.digitalexpo.workspace.im.chat.bean;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;

/**
 * A visitor's business card: the server's custom info (exchangeStatus tells whether it was
 * exchanged) or a card message. contactName is LanguageModel JSON.
 */
public class BusinessCardInfo {
    /**
     * Defaults to false, so a card whose exchange flag was never set reads as not exchanged.
     */
    private boolean exchangeStatus;
    /**
     * Unlike enterpriseName, which is already a LanguageModel, the name is kept as a raw string
     * and must be parsed before a localized value can be taken from it.
     */
    private String contactName;
    private String contactMobile;
    private String contactEmail;
    private LanguageModel enterpriseName;

    public boolean isExchangeStatus() {
        return exchangeStatus;
    }

    public void setExchangeStatus(boolean exchangeStatus) {
        this.exchangeStatus = exchangeStatus;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public LanguageModel getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(LanguageModel enterpriseName) {
        this.enterpriseName = enterpriseName;
    }
}
