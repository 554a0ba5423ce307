/*
 * Abstract base holding the id, exhibition id, title and creation time shared by context types
 * such as AreaContext.
 */
package com.alibaba.digitalexpo.workspace.review.bean;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;

public abstract class BaseContext {

    /**
     * 主数据id
     */
    public String id;

    /**
     * 展会id
     */
    public String exhibitionId;

    /**
     * 当前标题
     */
    public LanguageModel title;

    /**
     * 创建时间
     */
    public String createTime;

    /**
     * The fields are public, so code can read or change them directly as well as through these
     * accessors; the setters add no checks.
     */
    public String getCreateTime() {
        return createTime;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public String getId() {
        return id;
    }

    public LanguageModel getTitle() {
        return title;
    }


    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(LanguageModel title) {
        this.title = title;
    }
}
