/*
 * Holds one meeting's details as mapped from JSON: identifiers, creator and host, planned and
 * actual times, audit and publish states, media links, tags, materials and multilingual text. All
 * times and states are plain strings, so nothing here parses or validates them, and an absent key
 * leaves its field null. Text that can appear in several languages uses LanguageModel. The tag
 * list is read from a JSON key whose name differs from the field's.
 */
package com.alibaba.digitalexpo.workspace.review.bean;

import com.google.gson.annotations.SerializedName;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;
import com.alibaba.digitalexpo.workspace.live.bean.MaterialsInfo;

import java.util.List;

/**
 * @Description:会议信息
 */

public class MeetingInfo {
    /**
     * auditStatus, publishStatus and status are three independent strings, and this class does not
     * derive one from another.
     */
    private String auditStatus;
    private String creatorId;
    private String creatorName;
    /**
     * The planned times (planStartTime, planEndTime) and actual times (startTime, endTime) are
     * stored apart, and nothing here copies one pair into the other.
     */
    private String endTime;
    private String exhibitionId;
    private String hostUserId;
    private String hostUserName;
    private String meetingId;
    private String offlineReason;
    private String ownerName;
    private String planEndTime;
    private String planStartTime;
    private String publishStatus;
    private String startTime;
    private String status;
    private String tenantId;
    private String cover;
    private String video;
    /**
     * description, location and title are LanguageModel objects, so they can carry text in more
     * than one language.
     */
    private LanguageModel description;
    /**
     * Gson reads and writes this list under the key targetTagListInfos, so JSON that uses a key
     * named tagList leaves it null.
     */
    @SerializedName("targetTagListInfos")
    private List<TagInfo> tagList;
    private LanguageModel location;
    /**
     * Uses the same MaterialsInfo type as the live package; it is null when the key is missing.
     */
    private List<MaterialsInfo> materialList;
    private LanguageModel title;

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getCover() {
        return cover;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public LanguageModel getDescription() {
        return description;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public String getHostUserId() {
        return hostUserId;
    }

    public String getHostUserName() {
        return hostUserName;
    }

    public LanguageModel getLocation() {
        return location;
    }

    /**
     * Returns the stored list itself, so any change the caller makes to it is visible through this
     * object.
     */
    public List<MaterialsInfo> getMaterialList() {
        return materialList;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getOfflineReason() {
        return offlineReason;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPlanEndTime() {
        return planEndTime;
    }

    public String getPlanStartTime() {
        return planStartTime;
    }

    public String getPublishStatus() {
        return publishStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself and not a copy; a caller that changes it also changes this
     * object.
     */
    public List<TagInfo> getTagList() {
        return tagList;
    }

    public String getTenantId() {
        return tenantId;
    }

    public LanguageModel getTitle() {
        return title;
    }

    public String getVideo() {
        return video;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setDescription(LanguageModel description) {
        this.description = description;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setHostUserId(String hostUserId) {
        this.hostUserId = hostUserId;
    }

    public void setHostUserName(String hostUserName) {
        this.hostUserName = hostUserName;
    }

    public void setLocation(LanguageModel location) {
        this.location = location;
    }

    public void setMaterialList(List<MaterialsInfo> materialList) {
        this.materialList = materialList;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setOfflineReason(String offlineReason) {
        this.offlineReason = offlineReason;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPlanEndTime(String planEndTime) {
        this.planEndTime = planEndTime;
    }

    public void setPlanStartTime(String planStartTime) {
        this.planStartTime = planStartTime;
    }

    public void setPublishStatus(String publishStatus) {
        this.publishStatus = publishStatus;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTagList(List<TagInfo> tagList) {
        this.tagList = tagList;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTitle(LanguageModel title) {
        this.title = title;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
