/*
 * Pairs an exhibitor id with its localized name as a Parcelable bean, so the pair can be passed
 * between Android components. writeToParcel writes the id and then the name, and the Parcel
 * constructor reads them back in that same order, which both sides must keep.
 */
package com.alibaba.digitalexpo.workspace.review.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;

public class ExhibitorGroupInfo implements Parcelable {

    public String getExhibitorId() {
        return exhibitorId;
    }

    public LanguageModel getExhibitorName() {
        return exhibitorName;
    }

    public void setExhibitorId(String exhibitorId) {
        this.exhibitorId = exhibitorId;
    }

    public void setExhibitorName(LanguageModel exhibitorName) {
        this.exhibitorName = exhibitorName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(exhibitorId);
        // The name may be null: writeParcelable writes a null marker, and readParcelable, given
        // LanguageModel's class loader, returns null for it.
        dest.writeParcelable(exhibitorName, flags);
    }

    public ExhibitorGroupInfo(Parcel in) {
        exhibitorId = in.readString();
        exhibitorName = in.readParcelable(LanguageModel.class.getClassLoader());
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild ExhibitorGroupInfo instances from
     * a Parcel.
     */
    public static final Parcelable.Creator<ExhibitorGroupInfo> CREATOR = new Creator<ExhibitorGroupInfo>() {

        @Override
        public ExhibitorGroupInfo createFromParcel(Parcel source) {
            return new ExhibitorGroupInfo(source);
        }

        @Override
        public ExhibitorGroupInfo[] newArray(int size) {
            return new ExhibitorGroupInfo[size];
        }
    };

    private String exhibitorId;
    private LanguageModel exhibitorName;

}
