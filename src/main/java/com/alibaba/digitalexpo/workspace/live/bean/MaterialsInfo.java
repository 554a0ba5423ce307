/*
 * Carries one material between screens as a Parcelable. writeToParcel and the Parcel constructor
 * must keep the same field order (name, URL, size), because the Parcel stores values by position.
 */
package com.alibaba.digitalexpo.workspace.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One attached material (a PDF and the like): its name, URL and size in bytes, parcelled in that order.
 */
public class MaterialsInfo implements Parcelable {

    private String materialName;
    private String materialUrl;
    /**
     * Boxed, so it may be null; this is why it is parcelled with writeValue and readValue rather
     * than writeLong.
     */
    private Long materialSize;

    public MaterialsInfo() {
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public Long getMaterialSize() {
        return materialSize;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public void setMaterialSize(Long materialSize) {
        this.materialSize = materialSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(materialName);
        dest.writeString(materialUrl);
        // writeValue tags the value with its type, so a null size survives the round trip, which
        // writeLong could not carry.
        dest.writeValue(materialSize);
    }

    public MaterialsInfo(Parcel in) {
        materialName = in.readString();
        materialUrl = in.readString();
        // readValue returns Object. The cast to Long holds because only a Long or null was
        // written; Long's class loader is passed for the lookup.
        materialSize = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<MaterialsInfo> CREATOR = new Creator<MaterialsInfo>() {

        @Override
        public MaterialsInfo createFromParcel(Parcel source) {
            return new MaterialsInfo(source);
        }

        @Override
        public MaterialsInfo[] newArray(int size) {
            return new MaterialsInfo[size];
        }
    };
}
