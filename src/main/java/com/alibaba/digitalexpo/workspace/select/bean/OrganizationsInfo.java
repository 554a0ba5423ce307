/*
 * Groups a brand's login details: the account user id and access code that the presenter puts into
 * the token login request, plus the organizations shown to the user.
 */
package com.alibaba.digitalexpo.workspace.select.bean;

import java.util.List;

public class OrganizationsInfo {

    private String userId;
    /**
     * May be null; requestOrganization then adds nothing for this brand and does not fail.
     */
    private List<OrganizationInfo> userOrganizeInfoList;
    private String accessCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<OrganizationInfo> getUserOrganizeInfoList() {
        return userOrganizeInfoList;
    }

    public void setUserOrganizeInfoList(List<OrganizationInfo> userOrganizeInfoList) {
        this.userOrganizeInfoList = userOrganizeInfoList;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }
}
