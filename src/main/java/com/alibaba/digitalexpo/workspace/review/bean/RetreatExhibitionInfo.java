/*
 * Holds one exhibition-quit record under review: audit status and failure reason, quit reason, the
 * quitting exhibitor's id, creation time, exhibition and exhibitor names, an auditor flag and a
 * list of exhibitor groups. Every field has only a plain getter and setter with no checks or
 * conversions. Any field that is never set reads as null.
 */
package com.alibaba.digitalexpo.workspace.review.bean;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;

import java.util.List;

public class RetreatExhibitionInfo {
    private String auditFailedReason;
    private String auditStatus;
    private String createTime;
    private LanguageModel exhibitionName;
    /**
     * The setter keeps the caller's list reference without copying it, and the getter returns that
     * same reference. Later changes to the list therefore show through this object, and null is
     * stored as given.
     */
    private List<ExhibitorGroupInfo> exhibitorGroupInfoList;
    private LanguageModel exhibitorName;
    /**
     * Typed as Object, so a value is returned exactly as it was set. Callers must check its
     * runtime type before treating it as a boolean or anything else.
     */
    private Object isAuditor;
    private String quitExhibitorId;
    private String quitReason;

    public String getAuditFailedReason() {
        return this.auditFailedReason;
    }

    public String getAuditStatus() {
        return this.auditStatus;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public LanguageModel getExhibitionName() {
        return this.exhibitionName;
    }

    public List<ExhibitorGroupInfo> getExhibitorGroupInfoList() {
        return this.exhibitorGroupInfoList;
    }

    public LanguageModel getExhibitorName() {
        return this.exhibitorName;
    }

    public Object getIsAuditor() {
        return this.isAuditor;
    }

    public String getQuitExhibitorId() {
        return this.quitExhibitorId;
    }

    public String getQuitReason() {
        return this.quitReason;
    }

    public void setAuditFailedReason(String auditFailedReason) {
        this.auditFailedReason = auditFailedReason;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExhibitionName(LanguageModel exhibitionName) {
        this.exhibitionName = exhibitionName;
    }

    public void setExhibitorGroupInfoList(List<ExhibitorGroupInfo> exhibitorGroupInfoList) {
        this.exhibitorGroupInfoList = exhibitorGroupInfoList;
    }

    public void setExhibitorName(LanguageModel exhibitorName) {
        this.exhibitorName = exhibitorName;
    }

    public void setIsAuditor(Object isAuditor) {
        this.isAuditor = isAuditor;
    }

    public void setQuitExhibitorId(String quitExhibitorId) {
        this.quitExhibitorId = quitExhibitorId;
    }

    public void setQuitReason(String quitReason) {
        this.quitReason = quitReason;
    }
}
