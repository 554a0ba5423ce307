/*
 * Mutable holder for one brand the user can pick, with its ids, localized name, logo and nested
 * login details. The select presenter finds the chosen entry by comparing brandId, and takes
 * tenantId and the nested user id and access code from it when it builds the token login request.
 */
package com.alibaba.digitalexpo.workspace.select.bean;

import com.alibaba.digitalexpo.workspace.common.LanguageModel;

public class BrandInfo {

    private String brandId;
    private String tenantId;
    private LanguageModel brandName;
    private String bizName;
    /**
     * Holds this brand's login credentials and organization list; when it is null, the presenter
     * lists no organizations for the brand and sends no login request.
     */
    private OrganizationsInfo userLoginInfo;
    private String brandLogo;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public LanguageModel getBrandName() {
        return brandName;
    }

    public void setBrandName(LanguageModel brandName) {
        this.brandName = brandName;
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public OrganizationsInfo getUserLoginInfo() {
        return userLoginInfo;
    }

    public void setUserLoginInfo(OrganizationsInfo userLoginInfo) {
        this.userLoginInfo = userLoginInfo;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }
}
