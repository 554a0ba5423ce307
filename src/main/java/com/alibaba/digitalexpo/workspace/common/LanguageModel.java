/*
 * Holds one text in English and Chinese, filled by Gson from the "en-us" and "zh-cn" keys, and
 * returns the one matching the app language.
 */
package com.alibaba.digitalexpo.workspace.common;

import android.text.TextUtils;

import app.common.LanguageHelper;
import com.google.gson.annotations.SerializedName;

public class LanguageModel {
    @SerializedName("en-us")
    private String en;
    @SerializedName("zh-cn")
    private String zh;

    public void setEn(String en) {
        this.en = en;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    /**
     * Returns en only when the language is "en" and en is non-empty; any other language, or an
     * empty en, yields zh, even if zh is null.
     */
    public String get() {
        if (TextUtils.equals("en", LanguageHelper.getLanguage())
                && !TextUtils.isEmpty(en)) {
            return en;
        }
        return zh;
    }
}
