/*
 * Holds one exhibition's data as a plain mutable bean, with a getter and setter for each field and
 * no logic of its own. Ids, states and the reason are kept as strings. The name, logos and cover
 * images are kept as LanguageModel values. ExhibitionStaffOfficerPresenter receives lists of these
 * from the exhibition endpoints and passes them unchanged to its view. Nothing in this class
 * checks or fills in any field, so any field may be null.
 */
package com.alibaba.digitalexpo.workspace.home.bean;

import com.alibaba.digitalexpo.workspace.common.LanguageModel;

public class ExhibitionInfo {

    private String exhibitionId;
    private String brandId;
    private String tenantId;
    /**
     * Kept as a LanguageModel and not a String, like the logos and cover images below.
     */
    private LanguageModel exhibitionName;
    /**
     * Kept as a raw string. The class accepts any value, and no allowed set of states is defined
     * here.
     */
    private String publishState;
    private LanguageModel exhibitionLogo;
    /**
     * Mobile logo and PC or mobile cover images are stored separately, so a caller picks the one
     * that fits its screen.
     */
    private LanguageModel exhibitionMobileLogo;
    private LanguageModel coverPcImage;
    private LanguageModel coverMobileImage;
    /**
     * This field, openingState and exhibitorState are independent strings. Setting one never
     * changes another.
     */
    private String renovationState;
    private String openingState;
    private String exhibitorState;
    /**
     * Set separately from exhibitionId and brandId, and never derived from them.
     */
    private String exhibitorId;
    /**
     * Free text. The class does not tie it to any of the state fields.
     */
    private String reason;

    public String getExhibitionId() {
        return exhibitionId;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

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

    public LanguageModel getExhibitionName() {
        return exhibitionName;
    }

    public void setExhibitionName(LanguageModel exhibitionName) {
        this.exhibitionName = exhibitionName;
    }

    public String getPublishState() {
        return publishState;
    }

    public void setPublishState(String publishState) {
        this.publishState = publishState;
    }

    public LanguageModel getExhibitionLogo() {
        return exhibitionLogo;
    }

    public void setExhibitionLogo(LanguageModel exhibitionLogo) {
        this.exhibitionLogo = exhibitionLogo;
    }

    public LanguageModel getExhibitionMobileLogo() {
        return exhibitionMobileLogo;
    }

    public void setExhibitionMobileLogo(LanguageModel exhibitionMobileLogo) {
        this.exhibitionMobileLogo = exhibitionMobileLogo;
    }

    public LanguageModel getCoverPcImage() {
        return coverPcImage;
    }

    public void setCoverPcImage(LanguageModel coverPcImage) {
        this.coverPcImage = coverPcImage;
    }

    public LanguageModel getCoverMobileImage() {
        return coverMobileImage;
    }

    public void setCoverMobileImage(LanguageModel coverMobileImage) {
        this.coverMobileImage = coverMobileImage;
    }

    public String getRenovationState() {
        return renovationState;
    }

    public void setRenovationState(String renovationState) {
        this.renovationState = renovationState;
    }

    public String getOpeningState() {
        return openingState;
    }

    public void setOpeningState(String openingState) {
        this.openingState = openingState;
    }

    public String getExhibitorState() {
        return exhibitorState;
    }

    public void setExhibitorState(String exhibitorState) {
        this.exhibitorState = exhibitorState;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getExhibitorId() {
        return exhibitorId;
    }

    public void setExhibitorId(String exhibitorId) {
        this.exhibitorId = exhibitorId;
    }
}
