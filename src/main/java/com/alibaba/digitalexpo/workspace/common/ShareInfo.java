/*
 * Mutable data holder for the share details of a live entry: eleven string fields and one numeric
 * flag. Each getter and setter passes the value straight through with no checks. Nothing is
 * initialised, so the strings read as null and the flag reads as 0.0 until they are set. No
 * equality or string form is defined, so two holders compare by identity.
 */
package com.alibaba.digitalexpo.workspace.common;

public class ShareInfo {

    private String coverPic;
    private String exhibitionId;
    /**
     * Kept as a double rather than a boolean, so it holds whatever number is set, such as 0.0 or
     * 1.0; reading it as a yes or no is left to callers.
     */
    private double isDelete;
    private String liveDesc;
    private String liveId;
    private String liveName;
    private String ownerId;
    private String ownerType;
    private String ownerUserId;
    private String publishStatus;
    private String shareLink;
    private String tenantId;

    public String getCoverPic() {
        return coverPic;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public double getIsDelete() {
        return isDelete;
    }

    public String getLiveDesc() {
        return liveDesc;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getLiveName() {
        return liveName;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getOwnerUserId() {
        return ownerUserId;
    }

    public String getPublishStatus() {
        return publishStatus;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    /**
     * Accepts any double, including negative values or NaN; no range is enforced.
     */
    public void setIsDelete(double isDelete) {
        this.isDelete = isDelete;
    }

    public void setLiveDesc(String liveDesc) {
        this.liveDesc = liveDesc;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public void setPublishStatus(String publishStatus) {
        this.publishStatus = publishStatus;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
