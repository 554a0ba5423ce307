/*
 * Country or region node for the picker. getValue returns the code, getSuperCode returns the
 * parent code and getChildren returns the nested regions. The item is written to a Parcel and
 * rebuilt from one recursively.
 */
package com.alibaba.digitalexpo.workspace.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.digitalexpo.workspace.picker.IPickerData;

import java.util.ArrayList;

/**
 * Node of the country/region tree: code, name, parent code and child regions.
 */
public class CountryItem implements IPickerData {
    private String name;
    private String code;
    private String superCode;
    private ArrayList<CountryItem> children;

    /**
     * Leaves every field null.
     */
    public CountryItem() {
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getSuperCode() {
        return superCode;
    }

    @Override
    public String getValue() {
        return code;
    }

    @Override
    public ArrayList<CountryItem> getChildren() {
        return children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.superCode);
        // The fields are written in this order and read back in the same order by the Parcel
        // constructor; changing only one side shifts every later field.
        dest.writeTypedList(this.children);
    }

    public CountryItem(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
        this.superCode = in.readString();
        // Rebuilds each child through CREATOR, so nesting of any depth survives the round trip; a
        // null list is written and read back as null.
        this.children = in.createTypedArrayList(CountryItem.CREATOR);
    }

    public static final Parcelable.Creator<CountryItem> CREATOR = new Parcelable.Creator<CountryItem>() {
        @Override
        public CountryItem createFromParcel(Parcel source) {
            return new CountryItem(source);
        }

        @Override
        public CountryItem[] newArray(int size) {
            return new CountryItem[size];
        }
    };
}
