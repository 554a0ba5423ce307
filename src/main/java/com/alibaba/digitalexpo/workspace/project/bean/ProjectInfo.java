/*
 * Gson model of one project as shown by the list and detail screens, each field bound by
 * @SerializedName to the JSON key of the same name listed in the sample block. Name, locale and
 * description arrive as LanguageModel pairs with Chinese and English text; type, industry and
 * investment method arrive as codes that the screens resolve through ExhibitDataCache; the status
 * is a code string. Fields missing from the JSON stay null, including the boxed addToExhibition
 * flag.
 */
package com.alibaba.digitalexpo.workspace.project.bean;

import com.google.gson.annotations.SerializedName;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;
import com.alibaba.digitalexpo.workspace.live.bean.MaterialsInfo;

import java.util.List;

public class ProjectInfo {
    /**
     * addToExhibition : true
     * coverVideo : string
     * industry : string
     * investmentType : string
     * materialInfoList : [{"materialName":"string","materialUrl":"string"}]
     * modifyTime : string
     * ownerUserId : string
     * projectDescription : {"en":"string","zh":"string"}
     * projectId : string
     * projectLocale : {"en":"string","zh":"string"}
     * projectName : {"en":"string","zh":"string"}
     * projectPics : [""]
     * projectStatus : string
     * projectType : string
     * tenantId : string
     * totalAmount : string
     */

    @SerializedName("addToExhibition")
    private Boolean addToExhibition;
    /**
     * A single video reference; the detail page wraps it in a one-entry list for its video view.
     */
    @SerializedName("coverVideo")
    private String coverVideo;
    /**
     * Key looked up with ExhibitDataCache.getIndustry; investmentType and projectType are resolved
     * the same way with their own lookups.
     */
    @SerializedName("industry")
    private String industry;
    @SerializedName("investmentType")
    private String investmentType;
    /**
     * Each entry supplies the name and URL that the detail page opens in the PDF page when its
     * scan button is tapped.
     */
    @SerializedName("materialInfoList")
    private List<MaterialsInfo> materialInfoList;
    /**
     * Kept as raw text and printed unchanged into the list row's update-time format.
     */
    @SerializedName("modifyTime")
    private String modifyTime;
    @SerializedName("ownerUserId")
    private String ownerUserId;
    /**
     * When null, the detail page loads no description.
     */
    @SerializedName("projectDescription")
    private LanguageModel projectDescription;
    @SerializedName("projectId")
    private String projectId;
    /**
     * When null, the detail page shows empty Chinese and English locale fields.
     */
    @SerializedName("projectLocale")
    private LanguageModel projectLocale;
    /**
     * Read as its zh and en halves by the detail page, and through getProjectNameLanguage by the
     * list rows.
     */
    @SerializedName("projectName")
    private LanguageModel projectName;
    /**
     * Passed as received to the detail page's image view.
     */
    @SerializedName("projectPics")
    private List<String> projectPics;
    /**
     * Compared against "PASS", "INIT" and "FAIL" to pick the review label; "INIT" also hides the
     * detail page's bottom bar.
     */
    @SerializedName("projectStatus")
    private String projectStatus;
    @SerializedName("projectType")
    private String projectType;
    @SerializedName("tenantId")
    private String tenantId;
    @SerializedName("totalAmount")
    private String totalAmount;

    /**
     * Boxed Boolean that is null when the JSON lacks the key, so unboxing it without a check
     * throws NullPointerException.
     */
    public Boolean getAddToExhibition() {
        return this.addToExhibition;
    }

    public String getCoverVideo() {
        return this.coverVideo;
    }

    public String getIndustry() {
        return this.industry;
    }

    public String getInvestmentType() {
        return this.investmentType;
    }

    public List<MaterialsInfo> getMaterialInfoList() {
        return this.materialInfoList;
    }

    public String getModifyTime() {
        return this.modifyTime;
    }

    public String getOwnerUserId() {
        return this.ownerUserId;
    }

    public LanguageModel getProjectDescription() {
        return this.projectDescription;
    }

    public String getProjectId() {
        return this.projectId;
    }

    public LanguageModel getProjectLocale() {
        return this.projectLocale;
    }

    public LanguageModel getProjectName() {
        return this.projectName;
    }

    /**
     * Returns an empty string for a missing name, otherwise whatever LanguageModel.get() selects.
     */
    public String getProjectNameLanguage() {
        if (this.projectName == null) return "";
        return this.projectName.get();
    }

    public List<String> getProjectPics() {
        return this.projectPics;
    }

    public String getProjectStatus() {
        return this.projectStatus;
    }

    public String getProjectType() {
        return this.projectType;
    }

    public String getTenantId() {
        return this.tenantId;
    }

    public String getTotalAmount() {
        return this.totalAmount;
    }

    public void setAddToExhibition(Boolean addToExhibition) {
        this.addToExhibition = addToExhibition;
    }

    public void setCoverVideo(String coverVideo) {
        this.coverVideo = coverVideo;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setInvestmentType(String investmentType) {
        this.investmentType = investmentType;
    }

    public void setMaterialInfoList(List<MaterialsInfo> materialInfoList) {
        this.materialInfoList = materialInfoList;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public void setProjectDescription(LanguageModel projectDescription) {
        this.projectDescription = projectDescription;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectLocale(LanguageModel projectLocale) {
        this.projectLocale = projectLocale;
    }

    public void setProjectName(LanguageModel projectName) {
        this.projectName = projectName;
    }

    public void setProjectPics(List<String> projectPics) {
        this.projectPics = projectPics;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

}
