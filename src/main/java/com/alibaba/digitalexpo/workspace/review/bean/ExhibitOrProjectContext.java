/*
 * Holds the context of an exhibit or a project on top of BaseContext: a business name, a business
 * id, and a localized business title and exhibition name. It only stores values through plain
 * getters and setters and has no serialization annotations, so any JSON mapping uses the field
 * names as keys.
 */
package com.alibaba.digitalexpo.workspace.review.bean;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;

/**
 * 展品或项目上下文
 */
public class ExhibitOrProjectContext extends BaseContext {
    public String getBizName() {
        return bizName;
    }

    public String getBusinessId() {
        return businessId;
    }

    public LanguageModel getBusinessTitle() {
        return businessTitle;
    }

    public LanguageModel getExhibitionName() {
        return exhibitionName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setBusinessTitle(LanguageModel businessTitle) {
        this.businessTitle = businessTitle;
    }

    public void setExhibitionName(LanguageModel exhibitionName) {
        this.exhibitionName = exhibitionName;
    }

    private String bizName;
    private String businessId;
    private LanguageModel businessTitle;
    private LanguageModel exhibitionName;

}
