/*
 * Plain holder for one organization listed under a brand's login details: a business profile id, a
 * business name and a user id, with no defaults or validation.
 */
package com.alibaba.digitalexpo.workspace.select.bean;

public class OrganizationInfo {

    private String bizProfileId;
    private String bizName;
    private String userId;

    public String getBizProfileId() {
        return bizProfileId;
    }

    public void setBizProfileId(String bizProfileId) {
        this.bizProfileId = bizProfileId;
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
