/*
 * Extends BaseContext with an exhibition area's id and name and the exhibition's name; the id,
 * exhibition id, title and creation time come from the parent. Its own three fields are private
 * and reached only through the accessors below, unlike the public inherited ones.
 */
package com.alibaba.digitalexpo.workspace.review.bean;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;

/**
 * 展区信息
 */
public class AreaContext extends BaseContext {

    /**
     * 展区id
     */
    private String exhibitionAreaId;
    /**
     * 展区名称
     */
    private LanguageModel exhibitionAreaName;
    /**
     * 展会名称
     */
    private LanguageModel exhibitionName;

    public String getExhibitionAreaId() {
        return exhibitionAreaId;
    }

    public LanguageModel getExhibitionAreaName() {
        return exhibitionAreaName;
    }

    public LanguageModel getExhibitionName() {
        return exhibitionName;
    }

    public void setExhibitionAreaId(String exhibitionAreaId) {
        this.exhibitionAreaId = exhibitionAreaId;
    }

    public void setExhibitionAreaName(LanguageModel exhibitionAreaName) {
        this.exhibitionAreaName = exhibitionAreaName;
    }

    public void setExhibitionName(LanguageModel exhibitionName) {
        this.exhibitionName = exhibitionName;
    }
}
