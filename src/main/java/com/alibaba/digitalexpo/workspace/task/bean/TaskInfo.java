/*
 * Holds one task entry as a plain mutable bean: string identifiers and a sort time, localized text
 * in LanguageModel fields, an untyped secondary value, and a nested ParameterInfo with start and
 * end time strings. Each getter returns the stored reference as is and each setter replaces it
 * without checks, so any field stays null until it is set.
 */
package com.alibaba.digitalexpo.workspace.task.bean;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;

public class TaskInfo {
    private String businessId;
    private LanguageModel exhibitionName;
    private String id;
    private ParameterInfo parameter;
    private String primary;
    private LanguageModel remark;
    /**
     * Typed as Object, so callers must check or cast whatever was stored here; the bean imposes no
     * type.
     */
    private Object secondary;
    /**
     * Kept as a String, so any ordering by it depends on the text format the producer supplies;
     * nothing here parses it.
     */
    private String sortedTime;
    private LanguageModel title;

    public String getBusinessId() {
        return businessId;
    }

    public LanguageModel getExhibitionName() {
        return exhibitionName;
    }

    public String getId() {
        return id;
    }

    public ParameterInfo getParameter() {
        return parameter;
    }

    public String getPrimary() {
        return primary;
    }

    public LanguageModel getRemark() {
        return remark;
    }

    public Object getSecondary() {
        return secondary;
    }

    public String getSortedTime() {
        return sortedTime;
    }

    public LanguageModel getTitle() {
        return title;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setExhibitionName(LanguageModel exhibitionName) {
        this.exhibitionName = exhibitionName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParameter(ParameterInfo parameter) {
        this.parameter = parameter;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }

    public void setRemark(LanguageModel remark) {
        this.remark = remark;
    }

    public void setSecondary(Object secondary) {
        this.secondary = secondary;
    }

    public void setSortedTime(String sortedTime) {
        this.sortedTime = sortedTime;
    }

    public void setTitle(LanguageModel title) {
        this.title = title;
    }

    /**
     * Static nested class, so it can be created without a TaskInfo; its times are plain strings
     * with no check that the start comes before the end.
     */
    public static class ParameterInfo {
        private String endTime;
        private String startTime;

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
