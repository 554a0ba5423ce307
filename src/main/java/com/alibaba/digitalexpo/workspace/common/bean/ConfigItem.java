/*
 * A choice entry that pairs a code with a localized label. Through IChoiceData its code is the id
 * and its label text is the content, and it is parcelable so it can be passed between components.
 */
package com.alibaba.digitalexpo.workspace.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;
import com.alibaba.digitalexpo.workspace.common.contract.IChoiceData;

public class ConfigItem implements IChoiceData, Parcelable {
    private String code;
    private LanguageModel label;

    public String getCode() {
        return code;
    }

    @Override
    public String getContent() {
        // Falls back to an empty string when no label is set; otherwise the label's own get()
        // chooses the text.
        return getLabel() == null ? "" : getLabel().get();
    }

    @Override
    public String getId() {
        return getCode();
    }

    public LanguageModel getLabel() {
        return label;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLabel(LanguageModel label) {
        this.label = label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as code, then label; the Parcel constructor must read them back in the same
        // order.
        dest.writeString(this.code);
        dest.writeParcelable(this.label, flags);
    }

    public ConfigItem(Parcel in) {
        this.code = in.readString();
        // The label's class loader is needed to rebuild the nested parcelable.
        this.label = in.readParcelable(LanguageModel.class.getClassLoader());
    }

    public static final Creator<ConfigItem> CREATOR = new Creator<ConfigItem>() {
        @Override
        public ConfigItem createFromParcel(Parcel source) {
            return new ConfigItem(source);
        }

        @Override
        public ConfigItem[] newArray(int size) {
            return new ConfigItem[size];
        }
    };
}
