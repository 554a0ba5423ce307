/*
 * Holds one audit result record: the refusal reason, audit type, several owner and job IDs, and
 * video task results. It has no logic, and each field is stored and returned as set, null by
 * default.
 */
package com.alibaba.digitalexpo.workspace.exhibit.bean;

public class ReasonBean {

    /**
     * Text shown when an audit refuses the item; null when none was given.
     */
    private String auditRefuseReason;
    private String auditType;
    private String businessId;
    private String exhibitionId;
    private String jobId;
    private String tenantId;
    /**
     * Kept as a single String, not a list type; any parsing into separate results is left to the
     * code that reads it.
     */
    private String videoTaskResultList;

    public String getAuditRefuseReason() {
        return auditRefuseReason;
    }

    public void setAuditRefuseReason(String auditRefuseReason) {
        this.auditRefuseReason = auditRefuseReason;
    }

    public String getAuditType() {
        return auditType;
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getVideoTaskResultList() {
        return videoTaskResultList;
    }

    public void setVideoTaskResultList(String videoTaskResultList) {
        this.videoTaskResultList = videoTaskResultList;
    }
}
