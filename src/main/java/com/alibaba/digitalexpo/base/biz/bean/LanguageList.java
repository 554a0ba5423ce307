/*
 * Holds an English and a Chinese list of the same item type and picks one of them for the current
 * app language.
 */
package com.alibaba.digitalexpo.base.biz.bean;

import android.text.TextUtils;

import app.common.LanguageHelper;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LanguageList<T> {
    /**
     * Gson maps the JSON keys en-us and zh-cn to these two fields.
     */
    @SerializedName("en-us")
    private List<T> en;
    @SerializedName("zh-cn")
    private List<T> zh;

    /**
     * The Chinese list is returned whenever the language is not exactly en. Under en, the English
     * list is used only if it is non-null and non-empty; otherwise the result falls back to zh,
     * which may itself be null.
     */
    public List<T> get() {
        if (!TextUtils.equals("en", LanguageHelper.getLanguage())) {
            return this.zh;
        }
        List<T> list = this.en;
        if (list != null && !list.isEmpty()) {
            return this.en;
        }
        return this.zh;
    }

    public List<T> getEn() {
        return this.en;
    }

    public List<T> getZh() {
        return this.zh;
    }

    public void setEn(List<T> en) {
        this.en = en;
    }

    public void setZh(List<T> zh) {
        this.zh = zh;
    }
}
