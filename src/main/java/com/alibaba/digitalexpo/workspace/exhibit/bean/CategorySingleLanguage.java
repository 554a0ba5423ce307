/*
 * Gson model of a category tree node that carries a single name string, not a multi-language
 * model. Each node holds its ID, its name, and its children in the same type, so one object can
 * describe a whole nested tree.
 */
package com.alibaba.digitalexpo.workspace.exhibit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategorySingleLanguage {

    @SerializedName("categoryId")
    private String categoryId;

    @SerializedName("categoryName")
    private String categoryName;

    @SerializedName("categoryNameChildList")
    private List<CategorySingleLanguage> categoryNameChildList;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<CategorySingleLanguage> getCategoryNameChildList() {
        return categoryNameChildList;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryNameChildList(List<CategorySingleLanguage> categoryNameChildList) {
        this.categoryNameChildList = categoryNameChildList;
    }
}
