/*
 * Holds one brand: its ids, logo, bilingual name and the nested login record with its organization
 * list.
 */
package com.alibaba.digitalexpo.base.biz.bean;

public class BrandInfo {
    private String bizName;
    private String brandId;
    private String brandLogo;
    /**
     * Bilingual; callers read the text for the current language through get().
     */
    private LanguageModel brandName;
    private String tenantId;
    /**
     * The organization list is reached through getUserLoginInfo().getUserOrganizeInfoList(); both
     * steps can return null when unset.
     */
    private OrganizationsInfo userLoginInfo;

    public String getBizName() {
        return this.bizName;
    }

    public String getBrandId() {
        return this.brandId;
    }

    public String getBrandLogo() {
        return this.brandLogo;
    }

    public LanguageModel getBrandName() {
        return this.brandName;
    }

    public String getTenantId() {
        return this.tenantId;
    }

    public OrganizationsInfo getUserLoginInfo() {
        return this.userLoginInfo;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public void setBrandName(LanguageModel brandName) {
        this.brandName = brandName;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUserLoginInfo(OrganizationsInfo userLoginInfo) {
        this.userLoginInfo = userLoginInfo;
    }
}
