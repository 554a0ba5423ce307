/*
 * Describes one audit node's record as mapped from JSON, including its ids, status, auditor,
 * times, remark and extra price data. Several fields accept alternate JSON keys through
 * @SerializedName, so one class can be filled from payloads that name the audit result and the
 * auditor differently. When writing JSON, Gson always uses the primary key. The nested
 * ExtParamBean holds the price and deposit values as strings.
 */
package com.alibaba.digitalexpo.workspace.review.bean;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 节点信息
 */

public class NodeInfo {

    private String auditBizId;
    private String auditBizType;
    private String auditId;
    private String auditLogId;
    /**
     * Read from auditStatus or auditResult; if both keys appear, Gson keeps the last one it reads.
     * It is always written back as auditStatus.
     */
    @SerializedName(value = "auditStatus", alternate = {"auditResult"})
    private String auditStatus;
    private String auditTime;
    private String caseId;
    private String createTime;
    private String creator;
    /**
     * currentAuditor is filled from currentAuditor or auditUserName, and currentAuditorId from
     * currentAuditorId or auditUserId, with the same rule that the last key read wins.
     */
    @SerializedName(value = "currentAuditor", alternate = "auditUserName")
    private String currentAuditor;
    @SerializedName(value = "currentAuditorId", alternate = "auditUserId")
    private String currentAuditorId;
    /**
     * Stays null when the JSON has no extParam, so callers must check it before reading the price
     * or deposit.
     */
    private ExtParamBean extParam;
    private String nodeId;
    private String remark;
    private String taskId;
    private String tenantId;

    public String getAuditBizId() {
        return auditBizId;
    }

    public String getAuditBizType() {
        return auditBizType;
    }

    public String getAuditId() {
        return auditId;
    }

    public String getAuditLogId() {
        return auditLogId;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getCaseId() {
        return caseId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getCurrentAuditor() {
        return currentAuditor;
    }

    public String getCurrentAuditorId() {
        return currentAuditorId;
    }

    public ExtParamBean getExtParam() {
        return extParam;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getRemark() {
        return remark;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setAuditBizId(String auditBizId) {
        this.auditBizId = auditBizId;
    }

    public void setAuditBizType(String auditBizType) {
        this.auditBizType = auditBizType;
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId;
    }

    public void setAuditLogId(String auditLogId) {
        this.auditLogId = auditLogId;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCurrentAuditor(String currentAuditor) {
        this.currentAuditor = currentAuditor;
    }

    public void setCurrentAuditorId(String currentAuditorId) {
        this.currentAuditorId = currentAuditorId;
    }

    public void setExtParam(ExtParamBean extParam) {
        this.extParam = extParam;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }


    /**
     * Extra price data for the node, kept as strings so no rounding or number conversion happens
     * here.
     */
    public static class ExtParamBean {

        /**
         * Gson writes this field under the key auditPirice and accepts either auditPirice or
         * auditPrice when reading; changing the primary key would change the JSON produced.
         */
        @SerializedName(value = "auditPirice", alternate = "auditPrice")
        private String auditPrice;
        private String deposit;

        public String getAuditPrice() {
            return auditPrice;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setAuditPrice(String auditPrice) {
            this.auditPrice = auditPrice;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }
    }
}
