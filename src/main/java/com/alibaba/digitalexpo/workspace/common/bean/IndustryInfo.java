/*
 * Models one industry category, parsed by Gson from the names in the SerializedName annotations,
 * with nested child categories forming a tree. As IChoiceData it gives its id and a display name,
 * which switches to English when the app language is English and an English name exists. It can
 * also travel through a Parcel. The constructor and writeToParcel must keep the same field order,
 * and the two nullable Integers each carry a leading flag byte so that null survives the round
 * trip.
 */
package com.alibaba.digitalexpo.workspace.common.bean;

import android.os.Parcel;
import android.text.TextUtils;

import app.common.LanguageHelper;

import com.google.gson.annotations.SerializedName;
import com.alibaba.digitalexpo.workspace.common.contract.IChoiceData;

import java.util.List;

/**
 * 产业信息
 */
public class IndustryInfo implements IChoiceData {
    //  产业编号
    @SerializedName("categoryId")
    private String categoryId;

    //  产业中文名称
    @SerializedName("categoryName")
    private String categoryName;

    //  产业描述
    @SerializedName("categoryDescription")
    private String categoryDescription;

    //  上级产业编号
    @SerializedName("superCategory")
    private Integer superCategory;

    //  产业层级
    @SerializedName("categoryLevel")
    private Integer categoryLevel;

    //  产业英文名称
    @SerializedName("categoryNameEn")
    private String categoryNameEn;

    //  子目录
    @SerializedName("children")
    private List<IndustryInfo> children;

    /**
     * Declared as Object, so Gson stores whatever JSON value arrives, for example a Double for a
     * number.
     */
    @SerializedName("viewIndex")
    private Object viewIndex;

    public IndustryInfo(Parcel in) {
        this.categoryId = in.readString();
        this.categoryName = in.readString();
        this.categoryDescription = in.readString();
        // A flag byte of 0 means the writer had null; any other value means an int follows. For
        // example, superCategory 12 is stored as byte 1 followed by int 12.
        if (in.readByte() == 0) {
            this.superCategory = null;
        } else {
            this.superCategory = in.readInt();
        }
        if (in.readByte() == 0) {
            this.categoryLevel = null;
        } else {
            this.categoryLevel = in.readInt();
        }
        this.categoryNameEn = in.readString();
        // Children are rebuilt with this class's own CREATOR, so each nested category passes
        // through this constructor recursively.
        this.children = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<IndustryInfo> CREATOR = new Creator<IndustryInfo>() {
        @Override
        public IndustryInfo createFromParcel(Parcel in) {
            return new IndustryInfo(in);
        }

        @Override
        public IndustryInfo[] newArray(int size) {
            return new IndustryInfo[size];
        }
    };

    public String getCategoryDescription() {
        return categoryDescription;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public Integer getCategoryLevel() {
        return categoryLevel;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryNameEn() {
        return categoryNameEn;
    }

    public List<IndustryInfo> getChildren() {
        return children;
    }

    /**
     * 数据展示
     */
    @Override
    public String getContent() {
        // For example, in English with categoryNameEn "Textiles" it returns that name; if the
        // English name is null or empty it falls back to categoryName, which is also used whenever
        // the language is not English.
        return LanguageHelper.isEnglish() && !TextUtils.isEmpty(getCategoryNameEn()) ? getCategoryNameEn() : getCategoryName();
    }

    /**
     * 数据编号
     */
    @Override
    public String getId() {
        // Reads the field directly and returns the same value as getCategoryId.
        return categoryId;
    }

    public Integer getSuperCategory() {
        return superCategory;
    }

    public Object getViewIndex() {
        return viewIndex;
    }

    public void setCategoryDescription(String categoryDescription) {
        this.categoryDescription = categoryDescription;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryLevel(Integer categoryLevel) {
        this.categoryLevel = categoryLevel;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryNameEn(String categoryNameEn) {
        this.categoryNameEn = categoryNameEn;
    }

    public void setChildren(List<IndustryInfo> children) {
        this.children = children;
    }

    public void setSuperCategory(Integer superCategory) {
        this.superCategory = superCategory;
    }

    public void setViewIndex(Object viewIndex) {
        this.viewIndex = viewIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeString(this.categoryDescription);
        // Mirrors the flag-byte reads in the Parcel constructor; the order of writes here must
        // match that constructor exactly.
        if (this.superCategory == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.superCategory);
        }
        if (this.categoryLevel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.categoryLevel);
        }
        dest.writeString(this.categoryNameEn);
        // A null children list is written so that createTypedArrayList reads it back as null.
        dest.writeTypedList(this.children);
    }
}
