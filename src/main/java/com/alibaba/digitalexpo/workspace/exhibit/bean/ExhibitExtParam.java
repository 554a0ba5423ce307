/*
 * Gson model for an exhibit's extra links and selling point. It is read from the extParam object
 * of an ExhibitInfo.
 */
package com.alibaba.digitalexpo.workspace.exhibit.bean;

import com.google.gson.annotations.SerializedName;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;

public class ExhibitExtParam {

    /**
     * A JSON key cannot be a Java identifier when it starts with a digit, so the field is named
     * $3dLink and mapped back to "3DLink" here.
     */
    @SerializedName("3DLink")
    private String $3dLink;
    @SerializedName("externalLink")
    private String externalLink;
    @SerializedName("sellingPoint")
    private LanguageModel sellingPoint;

    public String get$3dLink() {
        return $3dLink;
    }

    public String getExternalLink() {
        return externalLink;
    }

    public LanguageModel getSellingPoint() {
        return sellingPoint;
    }

    public void set$3dLink(String $3dLink) {
        this.$3dLink = $3dLink;
    }

    public void setExternalLink(String externalLink) {
        this.externalLink = externalLink;
    }

    public void setSellingPoint(LanguageModel sellingPoint) {
        this.sellingPoint = sellingPoint;
    }
}
