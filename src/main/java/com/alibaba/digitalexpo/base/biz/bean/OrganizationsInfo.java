/*
 * Groups a user's access code with the list of organizations the user belongs to. Each entry is an
 * OrganizationInfo, and the record is reached from BrandInfo.getUserLoginInfo().
 */
package com.alibaba.digitalexpo.base.biz.bean;

import java.util.List;

public class OrganizationsInfo {
    private String accessCode;
    private String userId;
    /**
     * Null until set; callers must check it before iterating, and an empty list is passed through
     * as is.
     */
    private List<OrganizationInfo> userOrganizeInfoList;

    public String getAccessCode() {
        return this.accessCode;
    }

    public String getUserId() {
        return this.userId;
    }

    public List<OrganizationInfo> getUserOrganizeInfoList() {
        return this.userOrganizeInfoList;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserOrganizeInfoList(List<OrganizationInfo> userOrganizeInfoList) {
        this.userOrganizeInfoList = userOrganizeInfoList;
    }
}
