/*
 * Holds one inquiry's details as a plain mutable bean. Each field is private and has one getter
 * and one setter that read or replace it, with no checks or copying, and no method touches more
 * than one field. Only isReply carries a Gson SerializedName, so under Gson's default field naming
 * every other JSON key must equal its Java field name. Times, amounts, money and the delete flag
 * are all kept as String, so any parsing or formatting is left to the caller.
 */
package com.alibaba.digitalexpo.workspace.inquiry.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InquiryDetailsInfo {
    private String createTime;
    private String creatorAvatar;
    private String creatorId;
    private String creatorName;
    private String exhibitionId;
    private String expectAddress;
    private String expectTime;
    /**
     * Both list fields are stored and returned as the same reference, so a caller that changes the
     * returned list changes this bean. Each stays null when its key is absent from the JSON.
     */
    private List<String> images;
    private List<String> inquiryCategory;
    private String inquiryContent;
    private String inquiryId;
    private String inquiryState;
    /**
     * This is a primitive boolean, so it reads false when the key is missing or null, and absent
     * cannot be told apart from false. InquiryInfo keeps the same key as a nullable Boolean.
     */
    private boolean inquirySync;
    private String inquiryTitle;
    /**
     * This is text here, while InquiryInfo maps the same key to Double. Under Gson a JSON number
     * read into this field arrives as its literal text, for example 0 becomes "0".
     */
    private String isDelete;
    private String modifierId;
    private String modifyTime;
    /**
     * Amount, unit and money are all text, so a numeric JSON value arrives as written (5 stays
     * "5", 5.0 stays "5.0"). Any arithmetic on them needs explicit parsing.
     */
    private String purchaseAmount;
    private String purchaseAmountUnit;
    private String purchaseMoney;
    private String purchaseType;
    /**
     * This is the only field here carrying SerializedName. The accessors are isReply() and setReply(), so
     * renaming the field must keep this annotation value unchanged.
     */
    @SerializedName("isReply")
    private boolean isReply;
    private String tenantId;

    public String getCreateTime() {
        return createTime;
    }

    public String getCreatorAvatar() {
        return creatorAvatar;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getCreatorName() {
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

    public String getInquiryTitle() {
        return inquiryTitle;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getModifierId() {
        return modifierId;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getPurchaseAmount() {
        return purchaseAmount;
    }

    public String getPurchaseAmountUnit() {
        return purchaseAmountUnit;
    }

    public String getPurchaseMoney() {
        return purchaseMoney;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public String getTenantId() {
        return tenantId;
    }

    /**
     * This field has no SerializedName, so its JSON key is inquirySync. It returns false both for
     * an explicit false and for a missing key.
     */
    public boolean isInquirySync() {
        return inquirySync;
    }

    public boolean isReply() {
        return isReply;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatorAvatar(String creatorAvatar) {
        this.creatorAvatar = creatorAvatar;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setCreatorName(String creatorName) {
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

    public void setInquirySync(boolean inquirySync) {
        this.inquirySync = inquirySync;
    }

    public void setInquiryTitle(String inquiryTitle) {
        this.inquiryTitle = inquiryTitle;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setModifierId(String modifierId) {
        this.modifierId = modifierId;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPurchaseAmount(String purchaseAmount) {
        this.purchaseAmount = purchaseAmount;
    }

    public void setPurchaseAmountUnit(String purchaseAmountUnit) {
        this.purchaseAmountUnit = purchaseAmountUnit;
    }

    public void setPurchaseMoney(String purchaseMoney) {
        this.purchaseMoney = purchaseMoney;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    /**
     * The field is assigned without "this.", which reaches it only because the parameter is named
     * reply. A parameter named isReply would shadow the field and leave it unchanged.
     */
    public void setReply(boolean reply) {
        isReply = reply;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
