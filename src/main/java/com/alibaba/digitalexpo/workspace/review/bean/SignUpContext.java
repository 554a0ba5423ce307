/*
 * Extends BaseContext with sign-up details: district, exhibition area, industry and topic as
 * LanguageModel values, the exhibitor group id and exhibitor name as text, and an organization
 * name of any type. Every member is a plain getter or setter with no checks, and unset fields read
 * as null.
 */
package com.alibaba.digitalexpo.workspace.review.bean;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;

public class SignUpContext extends BaseContext {
    private LanguageModel districtName;
    private LanguageModel exhibitionArea;
    private String exhibitorGroupId;
    /**
     * Plain text here, unlike the LanguageModel names beside it. Callers that read it get a single
     * String with no per-language form.
     */
    private String exhibitorName;
    private LanguageModel industryName;
    /**
     * Typed as Object, so the value comes back exactly as set. Callers must check its runtime type
     * before using it as text or as a LanguageModel.
     */
    private Object organizationName;
    private LanguageModel topic;

    public LanguageModel getDistrictName() {
        return this.districtName;
    }

    public LanguageModel getExhibitionArea() {
        return this.exhibitionArea;
    }

    public String getExhibitorGroupId() {
        return this.exhibitorGroupId;
    }

    public String getExhibitorName() {
        return this.exhibitorName;
    }

    public LanguageModel getIndustryName() {
        return this.industryName;
    }

    public Object getOrganizationName() {
        return this.organizationName;
    }

    public LanguageModel getTopic() {
        return this.topic;
    }

    public void setDistrictName(LanguageModel districtName) {
        this.districtName = districtName;
    }

    public void setExhibitionArea(LanguageModel exhibitionArea) {
        this.exhibitionArea = exhibitionArea;
    }

    public void setExhibitorGroupId(String exhibitorGroupId) {
        this.exhibitorGroupId = exhibitorGroupId;
    }

    public void setExhibitorName(String exhibitionName) {
        this.exhibitorName = exhibitionName;
    }

    public void setIndustryName(LanguageModel industryName) {
        this.industryName = industryName;
    }

    public void setOrganizationName(Object organizationName) {
        this.organizationName = organizationName;
    }

    public void setTopic(LanguageModel topic) {
        this.topic = topic;
    }
}
