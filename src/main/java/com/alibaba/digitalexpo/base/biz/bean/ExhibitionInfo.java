/*
 * Holds one exhibition and an exhibitor's place in it: ids, bilingual name, logos and cover
 * images, and several state strings. The only logic is isExhibitorGroup, which tests the group
 * type against one fixed value. The LanguageModel fields are resolved to the app language by the
 * caller through get(), and each may be null until set.
 */
package com.alibaba.digitalexpo.base.biz.bean;

import android.text.TextUtils;

public class ExhibitionInfo {
    private String brandId;
    /**
     * Mobile and PC covers are kept apart, and each one holds an English and a Chinese value.
     */
    private LanguageModel coverMobileImage;
    private LanguageModel coverPcImage;
    private String exhibitionId;
    /**
     * Separate logos for the default and mobile layouts; each one is bilingual.
     */
    private LanguageModel exhibitionLogo;
    private LanguageModel exhibitionMobileLogo;
    private LanguageModel exhibitionName;
    /**
     * Compared by isExhibitorGroup against EXHIBITOR_GROUP; any other value, or null, counts as
     * not a group.
     */
    private String exhibitorGroupType;
    private String exhibitorId;
    /**
     * The state fields are free strings; this class checks none of them against a set of allowed
     * values.
     */
    private String exhibitorState;
    private String openingState;
    private String publishState;
    /**
     * Plain text kept as set, with no language variants unlike the LanguageModel fields.
     */
    private String reason;
    private String renovationState;
    private String tenantId;

    public String getBrandId() {
        return this.brandId;
    }

    public LanguageModel getCoverMobileImage() {
        return this.coverMobileImage;
    }

    public LanguageModel getCoverPcImage() {
        return this.coverPcImage;
    }

    public String getExhibitionId() {
        return this.exhibitionId;
    }

    public LanguageModel getExhibitionLogo() {
        return this.exhibitionLogo;
    }

    public LanguageModel getExhibitionMobileLogo() {
        return this.exhibitionMobileLogo;
    }

    public LanguageModel getExhibitionName() {
        return this.exhibitionName;
    }

    public String getExhibitorGroupType() {
        return this.exhibitorGroupType;
    }

    public String getExhibitorId() {
        return this.exhibitorId;
    }

    public String getExhibitorState() {
        return this.exhibitorState;
    }

    public String getOpeningState() {
        return this.openingState;
    }

    public String getPublishState() {
        return this.publishState;
    }

    public String getReason() {
        return this.reason;
    }

    public String getRenovationState() {
        return this.renovationState;
    }

    public String getTenantId() {
        return this.tenantId;
    }

    /**
     * TextUtils.equals is exact and case-sensitive and treats null as unequal to a non-null
     * string. So EXHIBITOR_GROUP gives true, while exhibitor_group or an unset type gives false.
     */
    public boolean isExhibitorGroup() {
        return TextUtils.equals(getExhibitorGroupType(), "EXHIBITOR_GROUP");
    }

    /**
     * Setters store values as passed, with no checks or copies.
     */
    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setCoverMobileImage(LanguageModel coverMobileImage) {
        this.coverMobileImage = coverMobileImage;
    }

    public void setCoverPcImage(LanguageModel coverPcImage) {
        this.coverPcImage = coverPcImage;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setExhibitionLogo(LanguageModel exhibitionLogo) {
        this.exhibitionLogo = exhibitionLogo;
    }

    public void setExhibitionMobileLogo(LanguageModel exhibitionMobileLogo) {
        this.exhibitionMobileLogo = exhibitionMobileLogo;
    }

    public void setExhibitionName(LanguageModel exhibitionName) {
        this.exhibitionName = exhibitionName;
    }

    public void setExhibitorGroupType(String exhibitorGroupType) {
        this.exhibitorGroupType = exhibitorGroupType;
    }

    public void setExhibitorId(String exhibitorId) {
        this.exhibitorId = exhibitorId;
    }

    public void setExhibitorState(String exhibitorState) {
        this.exhibitorState = exhibitorState;
    }

    public void setOpeningState(String openingState) {
        this.openingState = openingState;
    }

    public void setPublishState(String publishState) {
        this.publishState = publishState;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRenovationState(String renovationState) {
        this.renovationState = renovationState;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
