/*
 * Extends BaseContext with an exhibition name and an exhibitor name, both LanguageModel values.
 * Each has only a plain getter and setter and stays null until set.
 */
package com.alibaba.digitalexpo.workspace.review.bean;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;

public class SignOutContext extends BaseContext {
    private LanguageModel exhibitionName;
    private LanguageModel exhibitorName;

    public LanguageModel getExhibitionName() {
        return this.exhibitionName;
    }

    public LanguageModel getExhibitorName() {
        return this.exhibitorName;
    }

    public void setExhibitionName(LanguageModel exhibitionName) {
        this.exhibitionName = exhibitionName;
    }

    public void setExhibitorName(LanguageModel exhibitorName) {
        this.exhibitorName = exhibitorName;
    }
}
