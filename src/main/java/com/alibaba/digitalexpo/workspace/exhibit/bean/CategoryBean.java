/*
 * Category tree node that Gson reads from JSON and that Android passes between components as a
 * Parcelable. getCategoryName picks the display name from the multi-language model first, and
 * otherwise from the English or Chinese field based on the app language. writeToParcel and the
 * Parcel constructor must handle fields in the same order, and nested children go through the same
 * CREATOR.
 */
package com.alibaba.digitalexpo.workspace.exhibit.bean;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.common.LanguageHelper;
import com.google.gson.annotations.SerializedName;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;

import java.util.ArrayList;

public class CategoryBean implements Parcelable {

    private String categoryId;
    @SerializedName("categoryName")
    private LanguageModel categoryName;
    /**
     * Fallback names, used only when categoryName is null.
     */
    private String categoryNameZh;
    private String categoryNameEn;
    private String superCategory;
    /**
     * Either JSON key fills the same child list; a null or empty list marks a leaf.
     */
    @SerializedName(value = "children", alternate = "categoryChildList")
    private ArrayList<CategoryBean> children;

    public CategoryBean() {
    }

    public String getCategoryId() {
        return categoryId;
    }

    /**
     * Example: with categoryName null, language "en" and categoryNameEn empty, the result is
     * categoryNameZh, which may itself be null.
     */
    public String getCategoryName() {
        if (categoryName != null) {
            return categoryName.get();
        }
        if (TextUtils.equals("en", LanguageHelper.getLanguage()) && !TextUtils.isEmpty(categoryNameEn)) {
            return categoryNameEn;
        }
        return categoryNameZh;
    }

    public String getCategoryNameEn() {
        return categoryNameEn;
    }

    public String getCategoryNameZh() {
        return categoryNameZh;
    }

    public ArrayList<CategoryBean> getChildren() {
        return children;
    }

    public String getSuperCategory() {
        return superCategory;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(LanguageModel categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryNameEn(String categoryNameEn) {
        this.categoryNameEn = categoryNameEn;
    }

    public void setCategoryNameZh(String categoryNameZh) {
        this.categoryNameZh = categoryNameZh;
    }

    public void setChildren(ArrayList<CategoryBean> children) {
        this.children = children;
    }

    public void setSuperCategory(String superCategory) {
        this.superCategory = superCategory;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryId);
        dest.writeParcelable(this.categoryName, flags);
        dest.writeString(this.categoryNameZh);
        dest.writeString(this.categoryNameEn);
        dest.writeString(this.superCategory);
        // The branch must match the one used on read; both branches check the same SDK level, so
        // writer and reader agree on a given device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dest.writeParcelableList(this.children, flags);
        } else {
            dest.writeTypedList(this.children);
        }
    }

    public CategoryBean(Parcel in) {
        this.categoryId = in.readString();
        this.categoryName = in.readParcelable(getClass().getClassLoader());
        this.categoryNameZh = in.readString();
        this.categoryNameEn = in.readString();
        this.superCategory = in.readString();
        // A fresh list is handed to the reader to fill, so any previous children are never reused.
        ArrayList<CategoryBean> children = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.children = (ArrayList<CategoryBean>) in.readParcelableList(children, getClass().getClassLoader());
        } else {
            // readTypedList rebuilds each child through CREATOR, which calls this constructor
            // again, so a deep tree unparcels recursively.
            in.readTypedList(children, CategoryBean.CREATOR);
            this.children = children;
        }
    }

    /**
     * Parcel finds this field by the name CREATOR to rebuild instances and arrays of this class.
     */
    public static final Parcelable.Creator<CategoryBean> CREATOR = new Parcelable.Creator<CategoryBean>() {
        @Override
        public CategoryBean createFromParcel(Parcel source) {
            return new CategoryBean(source);
        }

        @Override
        public CategoryBean[] newArray(int size) {
            return new CategoryBean[size];
        }
    };
}
