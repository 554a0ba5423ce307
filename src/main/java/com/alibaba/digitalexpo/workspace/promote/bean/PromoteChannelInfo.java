/*
 * Holds one promotion channel entry mapped from JSON by Gson and offers it to choice lists through
 * IChoiceData: getContent gives the channel name and getId gives the promotion channel id. The
 * @Override marks on describeContents and writeToParcel show that IChoiceData brings in the
 * Parcelable contract. This class meets that contract by writing its ten Strings and then the
 * nullable isDefault in a fixed order, which the Parcel constructor reads back through CREATOR.
 * The write and read sequences must stay in step.
 */
package com.alibaba.digitalexpo.workspace.promote.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.alibaba.digitalexpo.workspace.common.contract.IChoiceData;

public class PromoteChannelInfo implements IChoiceData {

    /**渠道名称*/
    @SerializedName("channelName")
    private String channelName;

    /**二维码地址*/
    @SerializedName("channelQrCode")
    private String channelQrCode;

    /**渠道备注*/
    @SerializedName("channelRemark")
    private String channelRemark;

    /**渠道URL*/
    @SerializedName("channelUrl")
    private String channelUrl;

    /**一级标题*/
    @SerializedName("firstLevelTitle")
    private String firstLevelTitle;

    /**是否默认*/
    @SerializedName("isDefault")
    private Integer isDefault;

    /**修改时间*/
    @SerializedName("modifyTime")
    private String modifyTime;

    /**海报样式背景图片地址*/
    @SerializedName("posterBackground")
    private String posterBackground;

    /**推广渠道Id*/
    @SerializedName("promotionChannelId")
    private String promotionChannelId;

    /**推广Id*/
    @SerializedName("promotionId")
    private String promotionId;

    /**二级标题*/
    @SerializedName("secondLevelTitle")
    private String secondLevelTitle;

    public String getChannelName() {
        return channelName;
    }

    public String getChannelQrCode() {
        return channelQrCode;
    }

    public String getChannelRemark() {
        return channelRemark;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    /**
     * Supplies the text shown for this entry, which is the channel name. It is null when the JSON
     * had no channelName.
     */
    @Override
    public String getContent() {
        return channelName;
    }

    public String getFirstLevelTitle() {
        return firstLevelTitle;
    }

    /**
     * Identifies the entry by promotionChannelId, so getId and getPromotionChannelId always return
     * the same value, not promotionId.
     */
    @Override
    public String getId() {
        return promotionChannelId;
    }

    /**
     * Boxed so that an absent JSON value stays null, a state that writeToParcel preserves with a
     * flag byte.
     */
    public Integer getIsDefault() {
        return isDefault;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getPosterBackground() {
        return posterBackground;
    }

    public String getPromotionChannelId() {
        return promotionChannelId;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getSecondLevelTitle() {
        return secondLevelTitle;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelQrCode(String channelQrCode) {
        this.channelQrCode = channelQrCode;
    }

    public void setChannelRemark(String channelRemark) {
        this.channelRemark = channelRemark;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public void setFirstLevelTitle(String firstLevelTitle) {
        this.firstLevelTitle = firstLevelTitle;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPosterBackground(String posterBackground) {
        this.posterBackground = posterBackground;
    }

    public void setPromotionChannelId(String promotionChannelId) {
        this.promotionChannelId = promotionChannelId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setSecondLevelTitle(String secondLevelTitle) {
        this.secondLevelTitle = secondLevelTitle;
    }

    /**
     * Reads back what writeToParcel wrote, in the same order, starting with promotionChannelId.
     * This order differs from the field declarations, so a new field must be added at matching
     * positions in both methods.
     */
    public PromoteChannelInfo(Parcel in) {
        promotionChannelId = in.readString();
        promotionId = in.readString();
        channelName = in.readString();
        channelRemark = in.readString();
        modifyTime = in.readString();
        channelUrl = in.readString();
        channelQrCode = in.readString();
        firstLevelTitle = in.readString();
        secondLevelTitle = in.readString();
        posterBackground = in.readString();
        // A flag byte of 0 restores a null isDefault without reading an int; otherwise an int
        // follows. For example, isDefault 1 arrives as byte 1 and then int 1.
        if (in.readByte() == 0) {
            isDefault = null;
        } else {
            isDefault = in.readInt();
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(promotionChannelId);
        dest.writeString(promotionId);
        dest.writeString(channelName);
        dest.writeString(channelRemark);
        dest.writeString(modifyTime);
        dest.writeString(channelUrl);
        dest.writeString(channelQrCode);
        dest.writeString(firstLevelTitle);
        dest.writeString(secondLevelTitle);
        dest.writeString(posterBackground);
        // Guards against unboxing null. The flag byte tells the reader whether an int follows, so
        // it must be written before the int.
        if (isDefault == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isDefault);
        }
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling. createFromParcel delegates
     * to the Parcel constructor, and newArray sizes typed arrays.
     */
    public static final Parcelable.Creator<PromoteChannelInfo> CREATOR = new Parcelable.Creator<PromoteChannelInfo>() {
        @Override
        public PromoteChannelInfo createFromParcel(Parcel in) {
            return new PromoteChannelInfo(in);
        }

        @Override
        public PromoteChannelInfo[] newArray(int size) {
            return new PromoteChannelInfo[size];
        }
    };
}
