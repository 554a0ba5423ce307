/*
 * Holds one booth request and carries it between Android components in a Parcel. The request has a
 * category id, a LanguageModel category name, a booth type and type name, and a quantity. CREATOR
 * rebuilds instances by passing the Parcel to the constructor, which must mirror writeToParcel.
 */
package com.alibaba.digitalexpo.workspace.review.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;

/**
 * 展位信息
 */
public class BoothInfo implements Parcelable {

    public static final Creator<BoothInfo> CREATOR = new Creator<BoothInfo>() {
        @Override
        public BoothInfo createFromParcel(Parcel in) {
            return new BoothInfo(in);
        }

        @Override
        public BoothInfo[] newArray(int size) {
            return new BoothInfo[size];
        }
    };

    /**
     * 展位类别id
     */
    private String boothCategoryId;
    /**
     * 展位类别名称
     */
    private LanguageModel boothCategoryName;
    /**
     * 展位类型
     */
    private String boothType;
    /**
     * 展位类型名称
     */
    private String boothTypeName;
    /**
     * 展位要求的数量
     */
    private String boothQuantity;

    /**
     * Reads a string, a LanguageModel and three strings, in the same order writeToParcel uses; a
     * new field has to go at the same position in both.
     */
    public BoothInfo(Parcel parcel) {
        boothCategoryId = parcel.readString();
        boothCategoryName = parcel.readParcelable(LanguageModel.class.getClassLoader());
        boothType = parcel.readString();
        boothTypeName = parcel.readString();
        // The quantity stays text, so a value such as "3" is passed along as it is and is never
        // confirmed to be a number.
        boothQuantity = parcel.readString();
    }

    public String getBoothCategoryId() {
        return boothCategoryId;
    }

    public LanguageModel getBoothCategoryName() {
        return boothCategoryName;
    }

    public String getBoothQuantity() {
        return boothQuantity;
    }

    public String getBoothType() {
        return boothType;
    }

    public String getBoothTypeName() {
        return boothTypeName;
    }

    public void setBoothCategoryId(String boothCategoryId) {
        this.boothCategoryId = boothCategoryId;
    }

    public void setBoothCategoryName(LanguageModel boothCategoryName) {
        this.boothCategoryName = boothCategoryName;
    }

    public void setBoothQuantity(String boothQuantity) {
        this.boothQuantity = boothQuantity;
    }

    public void setBoothType(String boothType) {
        this.boothType = boothType;
    }

    public void setBoothTypeName(String boothTypeName) {
        this.boothTypeName = boothTypeName;
    }


    @Override
    public int describeContents() {
        // 0: nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written unchanged, nulls included; writeString and writeParcelable record a
        // null so the matching read gives null back.
        dest.writeString(boothCategoryId);
        dest.writeParcelable(boothCategoryName, flags);
        dest.writeString(boothType);
        dest.writeString(boothTypeName);
        dest.writeString(boothQuantity);
    }
}
