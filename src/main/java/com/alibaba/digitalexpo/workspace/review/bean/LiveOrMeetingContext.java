/*
 * Holds the review context for a live stream or meeting. It adds a business id, a business name
 * and two multilingual titles to BaseContext, and has only plain accessors.
 */
package com.alibaba.digitalexpo.workspace.review.bean;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;

/**
 * @Description: 直播/会议审核上下文信息
 */

public class LiveOrMeetingContext extends BaseContext {
    private String bizName;
    private String businessId;
    /**
     * businessTitle and exhibitionName are LanguageModel objects, not plain strings, and stay null
     * when the source data leaves them out.
     */
    private LanguageModel businessTitle;
    private LanguageModel exhibitionName;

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
}
