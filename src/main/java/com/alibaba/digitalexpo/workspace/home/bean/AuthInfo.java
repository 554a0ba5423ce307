/*
 * Holds the outcome of a permission check together with a mobile number and an email address,
 * through plain getters and setters.
 */
package com.alibaba.digitalexpo.workspace.home.bean;

/**
 * Data-center permission check. Without permission, the contact to ask for it is shown.
 */
public class AuthInfo {
    /**
     * Defaults to false, so a check result that was never set reads as no permission.
     */
    private boolean checkResult;
    private String contactMobile;
    private String contactEmail;

    public boolean isCheckResult() {
        return checkResult;
    }

    public void setCheckResult(boolean checkResult) {
        this.checkResult = checkResult;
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
}
