/*
 * Holds one promotion summary mapped from JSON by Gson and carries it between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor use the same fixed order: four
 * Strings, two ints and a final String. channelCount and isDefault are written as plain ints with
 * no presence flag, so a null value comes back as 0 after a parcel round trip.
 */
package com.alibaba.digitalexpo.workspace.promote.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PromoteInfo implements Parcelable {

    /**渠道数量*/
    @SerializedName("channelCount")
    private Integer channelCount;

    /**推广地址*/
    @SerializedName("extensionUrl")
    private String extensionUrl;

    /**是否默认*/
    @SerializedName("isDefault")
    private Integer isDefault;

    /**修改时间*/
    @SerializedName("modifyTime")
    private String modifyTime;

    /**推广主键Id*/
    @SerializedName("promotionId")
    private String promotionId;

    /**推广名称*/
    @SerializedName("promotionName")
    private String promotionName;

    /**推广类型*/
    @SerializedName("promotionType")
    private String promotionType;

    public Integer getChannelCount() {
        return channelCount;
    }

    public String getExtensionUrl() {
        return extensionUrl;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setChannelCount(Integer channelCount) {
        this.channelCount = channelCount;
    }

    public void setExtensionUrl(String extensionUrl) {
        this.extensionUrl = extensionUrl;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public PromoteInfo(Parcel in) {
        promotionId = in.readString();
        promotionName = in.readString();
        extensionUrl = in.readString();
        modifyTime = in.readString();
        // Always yields a non-null Integer. A value that was null before parcelling reads back as
        // 0, so after unparcelling a missing value cannot be told apart from zero.
        channelCount = in.readInt();
        isDefault = in.readInt();
        promotionType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(promotionId);
        dest.writeString(promotionName);
        dest.writeString(extensionUrl);
        dest.writeString(modifyTime);
        // Null becomes 0 here because writeInt takes a primitive int and unboxing null would throw
        // NullPointerException. For example, a null channelCount is written as 0 and read back as
        // 0.
        dest.writeInt(channelCount == null ? 0 : channelCount);
        dest.writeInt(isDefault == null ? 0 : isDefault);
        dest.writeString(promotionType);
    }

    public static final Creator<PromoteInfo> CREATOR = new Creator<PromoteInfo>() {
        @Override
        public PromoteInfo createFromParcel(Parcel in) {
            return new PromoteInfo(in);
        }

        @Override
        public PromoteInfo[] newArray(int size) {
            return new PromoteInfo[size];
        }
    };

    /**
     * Static accessor that returns the same instance held in the CREATOR field.
     */
    public static Parcelable.Creator<PromoteInfo> getCREATOR() {
        return CREATOR;
    }
}
