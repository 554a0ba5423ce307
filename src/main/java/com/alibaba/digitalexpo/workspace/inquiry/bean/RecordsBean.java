/*
 * Holds the fields of one entry keyed by inquiryId and inquiryReplyId as a plain mutable bean. Its
 * ten String fields each have a getter and setter that read or replace the value directly, with no
 * checks. Because every value, including times and ids, is a String, nothing is parsed or
 * validated here. There are no SerializedName annotations, so any name-based mapping depends on
 * these exact field names.
 */
package com.alibaba.digitalexpo.workspace.inquiry.bean;

public class RecordsBean {
    /**
     * Both times are plain text, so ordering records by createTime compares strings unless the
     * caller parses them first.
     */
    private String createTime;
    private String creatorId;
    private String exhibitorId;
    private String exhibitorName;
    private String inquiryId;
    private String inquiryReplyId;
    private String modifierId;
    private String modifyTime;
    private String replyContext;
    private String tenantId;

    public String getCreateTime() {
        return createTime;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getExhibitorId() {
        return exhibitorId;
    }

    public String getExhibitorName() {
        return exhibitorName;
    }

    public String getInquiryId() {
        return inquiryId;
    }

    public String getInquiryReplyId() {
        return inquiryReplyId;
    }

    public String getModifierId() {
        return modifierId;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getReplyContext() {
        return replyContext;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setExhibitorId(String exhibitorId) {
        this.exhibitorId = exhibitorId;
    }

    public void setExhibitorName(String exhibitorName) {
        this.exhibitorName = exhibitorName;
    }

    public void setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
    }

    public void setInquiryReplyId(String inquiryReplyId) {
        this.inquiryReplyId = inquiryReplyId;
    }

    public void setModifierId(String modifierId) {
        this.modifierId = modifierId;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setReplyContext(String replyContext) {
        this.replyContext = replyContext;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

}
