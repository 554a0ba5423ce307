/*
 * Holds one booth configuration record that Gson fills from the JSON keys named in
 * @SerializedName, and lets that record travel between Android components as a Parcelable.
 * writeToParcel flattens the fields into a Parcel in a fixed sequence. The Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence, so the two methods must always
 * be changed together. isDelete is the only field sent with an extra presence byte; every other
 * field is a String written as is.
 */
package com.alibaba.digitalexpo.workspace.promote.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 展厅配置信息
 * */
public class PromoteBoothInfo implements Parcelable {

    @SerializedName("configId")
    private String configId;
    /**创建时间*/
    @SerializedName("createTime")
    private String createTime;
    /**创建人*/
    @SerializedName("creatorId")
    private String creatorId;
    /**活动ID*/
    @SerializedName("exhibitionId")
    private String exhibitionId;
    /**展位开放状态*/
    @SerializedName("exhibitorOpeningState")
    private String exhibitorOpeningState;
    /**主键ID*/
    @SerializedName("id")
    private String id;
    /**
     * Kept as a boxed Double so that a missing JSON value stays null. The parcel code keeps that
     * null with a flag byte instead of turning it into 0.0.
     */
    @SerializedName("isDelete")
    private Double isDelete;
    /**变更人*/
    @SerializedName("modifierId")
    private String modifierId;
    /**变更时间*/
    @SerializedName("modifyTime")
    private String modifyTime;
    /**OSS图片地址*/
    @SerializedName("postersOssUrl")
    private String postersOssUrl;
    /**海报来源*/
    @SerializedName("postersSource")
    private String postersSource;
    @SerializedName("shareUrl")
    private String shareUrl;
    @SerializedName("sponsorPostersOssUrl")
    private String sponsorPostersOssUrl;
    @SerializedName("tenantId")
    private String tenantId;

    public String getConfigId() {
        return configId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public String getExhibitorOpeningState() {
        return exhibitorOpeningState;
    }

    public String getId() {
        return id;
    }

    public Double getIsDelete() {
        return isDelete;
    }

    public String getModifierId() {
        return modifierId;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getPostersOssUrl() {
        return postersOssUrl;
    }

    public String getPostersSource() {
        return postersSource;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSponsorPostersOssUrl() {
        return sponsorPostersOssUrl;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setExhibitorOpeningState(String exhibitorOpeningState) {
        this.exhibitorOpeningState = exhibitorOpeningState;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDelete(Double isDelete) {
        this.isDelete = isDelete;
    }

    public void setModifierId(String modifierId) {
        this.modifierId = modifierId;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPostersOssUrl(String postersOssUrl) {
        this.postersOssUrl = postersOssUrl;
    }

    public void setPostersSource(String postersSource) {
        this.postersSource = postersSource;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSponsorPostersOssUrl(String sponsorPostersOssUrl) {
        this.sponsorPostersOssUrl = sponsorPostersOssUrl;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. The reads follow the write
     * order (id, configId, postersOssUrl and so on), not the order in which the fields are
     * declared. Swapping any two reads would silently put one String into the other's field.
     */
    public PromoteBoothInfo(Parcel in) {
        id = in.readString();
        configId = in.readString();
        postersOssUrl = in.readString();
        tenantId = in.readString();
        exhibitionId = in.readString();
        creatorId = in.readString();
        modifierId = in.readString();
        createTime = in.readString();
        modifyTime = in.readString();
        // A flag byte of 0 means isDelete was null and no double follows; any other value means a
        // double follows. For example, 1.0 is stored as byte 1 and then 1.0, so the flag must be
        // read before the double.
        if (in.readByte() == 0) {
            isDelete = null;
        } else {
            isDelete = in.readDouble();
        }
        // The four remaining Strings come after the isDelete block, matching where writeToParcel
        // places them.
        exhibitorOpeningState = in.readString();
        postersSource = in.readString();
        shareUrl = in.readString();
        sponsorPostersOssUrl = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in exactly the order the Parcel constructor reads. A new field must be added at
        // the same position in both methods.
        dest.writeString(id);
        dest.writeString(configId);
        dest.writeString(postersOssUrl);
        dest.writeString(tenantId);
        dest.writeString(exhibitionId);
        dest.writeString(creatorId);
        dest.writeString(modifierId);
        dest.writeString(createTime);
        dest.writeString(modifyTime);
        // Writes a presence byte before the double so that a null isDelete survives the round
        // trip. Unboxing a null here without this check would throw NullPointerException.
        if (isDelete == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(isDelete);
        }
        dest.writeString(exhibitorOpeningState);
        dest.writeString(postersSource);
        dest.writeString(shareUrl);
        dest.writeString(sponsorPostersOssUrl);
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel instances.
     * createFromParcel hands off to the Parcel constructor, and newArray allocates typed arrays
     * for parcelled arrays.
     */
    public static final Creator<PromoteBoothInfo> CREATOR = new Creator<PromoteBoothInfo>() {
        @Override
        public PromoteBoothInfo createFromParcel(Parcel in) {
            return new PromoteBoothInfo(in);
        }

        @Override
        public PromoteBoothInfo[] newArray(int size) {
            return new PromoteBoothInfo[size];
        }
    };
}
