/*
 * Holds one review task: ids for audit, task, node, process and business, state, trigger, context
 * text, and creation time both as text and as a long. It implements MultiItemEntity, so a
 * multi-type list adapter can read its view type. Apart from getItemType, every member is a plain
 * getter or setter, and the view type depends on the trigger field alone.
 */
package com.alibaba.digitalexpo.workspace.review.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ReviewInfo implements MultiItemEntity {
    private String auditId;
    private String auditType;
    private String businessId;
    private String context;
    private String createTime;
    /**
     * Kept separately from the text createTime, and nothing here derives one from the other. It
     * reads 0 until it is set.
     */
    private long createTimestamp;
    private String exhibitionId;
    private String extParam;
    private String mainId;
    private String mainType;
    private String nodeId;
    private String processId;
    private String state;
    private String targetType;
    private String taskId;
    private String trigger;

    // Maps the review trigger to the list item view type.
    @Override
    public int getItemType() {
        // A null trigger is read as empty text and falls to the default. Matching
        // is exact and case-sensitive, so "sign_up_exhibitor" falls to the default.
        String trigger = this.trigger == null ? "" : this.trigger;
        // A String switch compares with equals and would throw on a null value, which is why the
        // trigger is replaced first. The results fall into six groups: 0 to 4, plus -1.
        switch (trigger) {
            // The two sign-up triggers share type 1, so any adapter keyed on this value treats
            // them alike. For example, "SIGN_UP_EXHIBITOR_GROUP" gives 1.
            case "SIGN_UP_EXHIBITOR":
            case "SIGN_UP_EXHIBITOR_GROUP":
                return 1;
            // Exhibit and project creation are grouped together: "CREATE_PROJECT" gives 4, just as
            // "CREATOR_EXHIBITS" does.
            case "CREATOR_EXHIBITS":
            case "CREATE_PROJECT":
                return 4;
            // Three creation triggers collapse to type 0. For example, "CREATOR_LIVE" and
            // "CREATE_INFORMATION" both give 0.
            case "CREATOR_MEETING":
            case "CREATE_INFORMATION":
            case "CREATOR_LIVE":
                return 0;
            // This is the only trigger that maps to type 3.
            case "SIGN_OUT_EXHIBITOR":
                return 3;
            case "CREATOR_PLACE":
                return 2;
            // Any unlisted trigger, including the empty text substituted for null, gives -1. A new
            // trigger needs its own case above to get a real view type.
            default:
                return -1;
        }
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId;
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setExtParam(String extParam) {
        this.extParam = extParam;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTrigger(String trigger) {
        this.trigger = trigger;
    }

    public String getAuditId() {
        return this.auditId;
    }

    public String getAuditType() {
        return this.auditType;
    }

    public String getBusinessId() {
        return this.businessId;
    }

    public String getContext() {
        return this.context;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public long getCreateTimestamp() {
        return this.createTimestamp;
    }

    public String getExhibitionId() {
        return this.exhibitionId;
    }

    public String getExtParam() {
        return this.extParam;
    }

    public String getMainId() {
        return this.mainId;
    }

    public String getMainType() {
        return this.mainType;
    }

    public String getNodeId() {
        return this.nodeId;
    }

    public String getProcessId() {
        return this.processId;
    }

    public String getState() {
        return this.state;
    }

    public String getTargetType() {
        return this.targetType;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public String getTrigger() {
        return this.trigger;
    }
}
