/*
 * Holds one organization entry of a user: a business name, a profile id and the owning user id,
 * with plain accessors and no logic.
 */
package com.alibaba.digitalexpo.base.biz.bean;

public class OrganizationInfo {
    private String bizName;
    /**
     * An id string kept exactly as set; nothing here checks it against userId.
     */
    private String bizProfileId;
    private String userId;

    public String getBizName() {
        return this.bizName;
    }

    public String getBizProfileId() {
        return this.bizProfileId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public void setBizProfileId(String bizProfileId) {
        this.bizProfileId = bizProfileId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
