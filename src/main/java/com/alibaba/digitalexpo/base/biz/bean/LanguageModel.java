/*
 * Holds one text in English and Chinese, reads it from JSON under dashed or underscored keys, and
 * passes it between components as a Parcelable. get() picks the text for the current language.
 * Parcel writes and reads use the same field order, en then zh, so the two stay paired.
 */
package com.alibaba.digitalexpo.base.biz.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.common.LanguageHelper;

import com.google.gson.annotations.SerializedName;

public class LanguageModel implements Parcelable {
    public static final Parcelable.Creator<LanguageModel> CREATOR;
    /**
     * Gson accepts either en-us or en_us, and zh-cn or zh_cn, for each field.
     */
    @SerializedName(alternate = {"en_us"}, value = "en-us")
    private String en;
    @SerializedName(alternate = {"zh_cn"}, value = "zh-cn")
    private String zh;

    static {
        // Lets Android rebuild instances from a Parcel through the Parcel constructor.
        Parcelable.Creator<LanguageModel> creator = new Parcelable.Creator<LanguageModel>() {
            @Override
            public LanguageModel createFromParcel(Parcel parcel) {
                return new LanguageModel(parcel);
            }

            @Override
            public LanguageModel[] newArray(int size) {
                return new LanguageModel[size];
            }
        };
        CREATOR = creator;
    }

    public String get() {
        String str;
        // Chinese is chosen unless the language is exactly en and the English text is non-empty.
        // With language en and en empty, zh is returned, so the result may still be null.
        if (!TextUtils.equals("en", LanguageHelper.getLanguage()) || TextUtils.isEmpty(this.en)) {
            str = this.zh;
        } else {
            str = this.en;
        }
        return str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getEn() {
        return this.en;
    }

    public String getZh() {
        return this.zh;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the read order in the Parcel constructor; swapping either
        // side would exchange the two languages.
        parcel.writeString(this.en);
        parcel.writeString(this.zh);
    }

    /**
     * Empty constructor used when the object is not built from a Parcel; both texts start as null.
     */
    public LanguageModel() {
    }

    public LanguageModel(Parcel parcel) {
        this.en = parcel.readString();
        this.zh = parcel.readString();
    }
}
