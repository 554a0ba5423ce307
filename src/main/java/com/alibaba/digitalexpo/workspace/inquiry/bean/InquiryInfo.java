/*
 * Holds an inquiry as a mutable bean in which every field carries a SerializedName equal to its
 * own name, so a Java field can be renamed without changing its JSON key. It covers the same keys
 * as InquiryDetailsInfo but uses boxed or looser types. The Boolean, Double and Integer wrappers
 * read as null when a key is missing, and three fields typed Object accept whatever JSON shape
 * arrives. Each getter and setter reads or replaces one field without checks or copying.
 */
package com.alibaba.digitalexpo.workspace.inquiry.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InquiryInfo {

    @SerializedName("createTime")
    private String createTime;
    /**
     * This is typed Object, so with Gson's default handling a JSON string becomes a String, a
     * number a Double and an object a map, while null stays null. Callers must check the runtime
     * type before casting, and creatorName and purchaseMoney behave the same way.
     */
    @SerializedName("creatorAvatar")
    private Object creatorAvatar;
    @SerializedName("creatorId")
    private String creatorId;
    @SerializedName("creatorName")
    private Object creatorName;
    @SerializedName("exhibitionId")
    private String exhibitionId;
    @SerializedName("expectAddress")
    private String expectAddress;
    @SerializedName("expectTime")
    private String expectTime;
    @SerializedName("images")
    private List<String> images;
    @SerializedName("inquiryCategory")
    private List<String> inquiryCategory;
    @SerializedName("inquiryContent")
    private String inquiryContent;
    @SerializedName("inquiryId")
    private String inquiryId;
    @SerializedName("inquiryState")
    private String inquiryState;
    /**
     * This is a boxed Boolean that is null when the key is absent, so unboxing it in a condition
     * throws NullPointerException. Check it for null first.
     */
    @SerializedName("inquirySync")
    private Boolean inquirySync;
    @SerializedName("inquiryTitle")
    private String inquiryTitle;
    /**
     * This is a Double, so a JSON 0 or 1 arrives as 0.0 or 1.0, and comparisons must be numeric
     * rather than against text. InquiryDetailsInfo reads the same key as a String.
     */
    @SerializedName("isDelete")
    private Double isDelete;
    @SerializedName("isReply")
    private Boolean isReply;
    @SerializedName("modifierId")
    private String modifierId;
    @SerializedName("modifyTime")
    private String modifyTime;
    /**
     * This is an Integer, so a fractional JSON value such as 2.5 makes Gson fail the whole parse
     * rather than truncate it. A missing key leaves null.
     */
    @SerializedName("purchaseAmount")
    private Integer purchaseAmount;
    @SerializedName("purchaseAmountUnit")
    private String purchaseAmountUnit;
    @SerializedName("purchaseMoney")
    private Object purchaseMoney;
    @SerializedName("purchaseType")
    private String purchaseType;
    @SerializedName("tenantId")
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
     * This returns the boxed value, which is null when the JSON had no isReply key.
     * InquiryDetailsInfo.isReply falls back to false in that case.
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

    /**
     * This uses the same direct assignment as InquiryDetailsInfo. It reaches the field only
     * because the parameter is not named isReply.
     */
    public void setReply(Boolean reply) {
        isReply = reply;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
