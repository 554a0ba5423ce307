/*
 * A node in a name/value tree for the picker. Each item may hold child items of the same type, and
 * the whole tree is written to and read back from a Parcel recursively.
 */
package com.alibaba.digitalexpo.workspace.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.digitalexpo.workspace.picker.IPickerData;

import java.util.ArrayList;

public class DataSourceItem implements IPickerData {
    private String name;
    private String value;

    private ArrayList<DataSourceItem> list;

    public DataSourceItem() {
    }

    @Override
    public ArrayList<? extends IPickerData> getChildren() {
        return list;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getSuperCode() {
        // Always null; items of this type carry no parent code.
        return null;
    }

    @Override
    public String getValue() {
        return value;
    }

    public void setChildren(ArrayList<DataSourceItem> children) {
        this.list = children;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The parameter is named code, but it fills the field that getValue returns.
     */
    public void setValue(String code) {
        this.value = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
        // Written as a typed list, and each child writes its own children in turn, so the whole
        // subtree goes into the parcel.
        dest.writeTypedList(this.list);
    }

    public DataSourceItem(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
        // Reads back with this class's CREATOR, which runs this constructor again for each child.
        this.list = in.createTypedArrayList(DataSourceItem.CREATOR);
    }

    public static final Parcelable.Creator<DataSourceItem> CREATOR = new Parcelable.Creator<DataSourceItem>() {
        @Override
        public DataSourceItem createFromParcel(Parcel source) {
            return new DataSourceItem(source);
        }

        @Override
        public DataSourceItem[] newArray(int size) {
            return new DataSourceItem[size];
        }
    };
}
