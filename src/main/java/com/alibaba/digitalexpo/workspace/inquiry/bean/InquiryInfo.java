package com.alibaba.digitalexpo.workspace.inquiry.bean;

import c.f.d.w.c_2;

import java.util.List;

/**
 * Inquiry holder whose fields are all wrappers or references, so null means not set. Unboxing a
 * null getReply() or getInquirySync() in a condition throws NullPointerException.
 */
public class InquiryInfo {

    @c_2("createTime")
    private String createTime;
    /**
     * Declared as Object, so any value can be stored here. Check the runtime type before casting,
     * and do the same for creatorName and purchaseMoney.
     */
    @c_2("creatorAvatar")
    private Object creatorAvatar;
    @c_2("creatorId")
    private String creatorId;
    @c_2("creatorName")
    private Object creatorName;
    @c_2("exhibitionId")
    private String exhibitionId;
    @c_2("expectAddress")
    private String expectAddress;
    @c_2("expectTime")
    private String expectTime;
    @c_2("images")
    private List<String> images;
    @c_2("inquiryCategory")
    private List<String> inquiryCategory;
    @c_2("inquiryContent")
    private String inquiryContent;
    @c_2("inquiryId")
    private String inquiryId;
    @c_2("inquiryState")
    private String inquiryState;
    @c_2("inquirySync")
    private Boolean inquirySync;
    @c_2("inquiryTitle")
    private String inquiryTitle;
    /**
     * Stored as a Double, so a flag of 1 is held as 1.0. getIsDelete().equals(1) is false because
     * 1 boxes to an Integer; compare intValue() instead.
     */
    @c_2("isDelete")
    private Double isDelete;
    /**
     * The key is given explicitly because the accessors are getReply/setReply rather than
     * getIsReply/setIsReply.
     */
    @c_2("isReply")
    private Boolean isReply;
    @c_2("modifierId")
    private String modifierId;
    @c_2("modifyTime")
    private String modifyTime;
    /**
     * Integer count whose unit is held separately in purchaseAmountUnit. The two are only
     * meaningful together.
     */
    @c_2("purchaseAmount")
    private Integer purchaseAmount;
    @c_2("purchaseAmountUnit")
    private String purchaseAmountUnit;
    @c_2("purchaseMoney")
    private Object purchaseMoney;
    @c_2("purchaseType")
    private String purchaseType;
    @c_2("tenantId")
    private String tenantId;

    public String getCreateTime() {
        return createTime;
    }

    public Object getCreatorAvatar() {
        return creatorAvatar;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public Object getCreatorName() {
        return creatorName;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public String getExpectAddress() {
        return expectAddress;
    }

    public String getExpectTime() {
        return expectTime;
    }

    public List<String> getImages() {
        return images;
    }

    public List<String> getInquiryCategory() {
        return inquiryCategory;
    }

    public String getInquiryContent() {
        return inquiryContent;
    }

    public String getInquiryId() {
        return inquiryId;
    }

    public String getInquiryState() {
        return inquiryState;
    }

    public Boolean getInquirySync() {
        return inquirySync;
    }

    public String getInquiryTitle() {
        return inquiryTitle;
    }

    public Double getIsDelete() {
        return isDelete;
    }

    public String getModifierId() {
        return modifierId;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public Integer getPurchaseAmount() {
        return purchaseAmount;
    }

    public String getPurchaseAmountUnit() {
        return purchaseAmountUnit;
    }

    public Object getPurchaseMoney() {
        return purchaseMoney;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    /**
     * Returns the Boolean as stored, possibly null. Check for null before using it as a primitive.
     */
    public Boolean getReply() {
        return isReply;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatorAvatar(Object creatorAvatar) {
        this.creatorAvatar = creatorAvatar;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setCreatorName(Object creatorName) {
        this.creatorName = creatorName;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setExpectAddress(String expectAddress) {
        this.expectAddress = expectAddress;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setInquiryCategory(List<String> inquiryCategory) {
        this.inquiryCategory = inquiryCategory;
    }

    public void setInquiryContent(String inquiryContent) {
        this.inquiryContent = inquiryContent;
    }

    public void setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
    }

    public void setInquiryState(String inquiryState) {
        this.inquiryState = inquiryState;
    }

    public void setInquirySync(Boolean inquirySync) {
        this.inquirySync = inquirySync;
    }

    public void setInquiryTitle(String inquiryTitle) {
        this.inquiryTitle = inquiryTitle;
    }

    public void setIsDelete(Double isDelete) {
        this.isDelete = isDelete;
    }

    public void setModifierId(String modifierId) {
        this.modifierId = modifierId;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPurchaseAmount(Integer purchaseAmount) {
        this.purchaseAmount = purchaseAmount;
    }

    public void setPurchaseAmountUnit(String purchaseAmountUnit) {
        this.purchaseAmountUnit = purchaseAmountUnit;
    }

    public void setPurchaseMoney(Object purchaseMoney) {
        this.purchaseMoney = purchaseMoney;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public void setReply(Boolean reply) {
        isReply = reply;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
