/*
 * Plain holder of the contact fields carried inside a business-card message; all four stay null
 * until set.
 */
package com.alibaba.digitalexpo.workspace.im.chat.bean;

/**
 * Payload of a business-card custom message (types 5 and 6); contactName and enterpriseName are
 * LanguageModel JSON.
 */
public class MsgBusinessCardInfo {
    /**
     * Both names arrive as raw strings, so each must be parsed as LanguageModel JSON before use,
     * whereas BusinessCardInfo already holds enterpriseName as a LanguageModel.
     */
    private String contactName;
    private String contactMobile;
    private String contactEmail;
    private String enterpriseName;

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

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }
}
