/*
 * Mutable holder for a project's editable values, kept as flat strings plus a list of picture
 * references, read and written only through plain getters and setters with no checks or
 * conversion. Compared with ProjectInfo it keeps the name, locale and description as single
 * strings instead of language pairs, adds an exhibitor id and a description content field, and has
 * no status, owner or attachment fields.
 */
package com.alibaba.digitalexpo.workspace.project.bean;

import java.util.List;

public class ProjectAddBody {
    private String coverVideo;

    private String exhibitorId;

    private String industry;

    private String investmentType;

    private String projectDescription;

    private String projectDescriptionContent;

    private String projectId;

    private String projectLocale;

    /**
     * A single string, unlike the zh and en pair that ProjectInfo holds for the name.
     */
    private String projectName;

    /**
     * The setter stores the given list itself and the getter returns that same list, so changes
     * made through either reference show up in this body.
     */
    private List<String> projectPics;

    private String projectType;

    /**
     * Kept as a string, like in ProjectInfo, so no numeric format is enforced here.
     */
    private String totalAmount;

    public String getCoverVideo() {
        return this.coverVideo;
    }

    public String getExhibitorId() {
        return this.exhibitorId;
    }

    public String getIndustry() {
        return this.industry;
    }

    public String getInvestmentType() {
        return this.investmentType;
    }

    public String getProjectDescription() {
        return this.projectDescription;
    }

    public String getProjectDescriptionContent() {
        return this.projectDescriptionContent;
    }

    public String getProjectId() {
        return this.projectId;
    }

    public String getProjectLocale() {
        return this.projectLocale;
    }

    public String getProjectName() {
        return this.projectName;
    }

    public List<String> getProjectPics() {
        return this.projectPics;
    }

    public String getProjectType() {
        return this.projectType;
    }

    public String getTotalAmount() {
        return this.totalAmount;
    }

    public void setCoverVideo(String coverVideo) {
        this.coverVideo = coverVideo;
    }

    public void setExhibitorId(String exhibitorId) {
        this.exhibitorId = exhibitorId;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setInvestmentType(String investmentType) {
        this.investmentType = investmentType;
    }

    public void setProjectDescription(String projectDescription) {
        this.projectDescription = projectDescription;
    }

    public void setProjectDescriptionContent(String projectDescriptionContent) {
        this.projectDescriptionContent = projectDescriptionContent;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectLocale(String projectLocale) {
        this.projectLocale = projectLocale;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectPics(List<String> projectPics) {
        this.projectPics = projectPics;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
