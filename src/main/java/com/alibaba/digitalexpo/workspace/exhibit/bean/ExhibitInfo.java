/*
 * Gson model of one exhibit product as received in JSON: its names, description, pictures, price,
 * status, owner and category data. The category tree comes in productCategoryInfoList as nested
 * CategoryBean nodes; the older flat category fields are kept but marked deprecated. The static
 * findLastCategories walks such a tree. The status, time and price strings are shown as they are
 * by the list adapter, and the name accessors fall back to an empty string when no name model is
 * present.
 */
package com.alibaba.digitalexpo.workspace.exhibit.bean;

import com.google.gson.annotations.SerializedName;

import com.alibaba.digitalexpo.base.biz.bean.LanguageList;
import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;
import com.alibaba.digitalexpo.workspace.live.bean.MaterialsInfo;

import java.util.ArrayList;
import java.util.List;

public class ExhibitInfo {

    /**
     * Boxed Boolean, so it is null when the key is missing from the JSON; callers must handle null
     * as well as true and false.
     */
    @SerializedName("addToExhibition")
    private Boolean addToExhibition;

    @SerializedName("categoryChildList")
    @Deprecated
    private List<CategoryBean> categoryChildList;

    @SerializedName("categoryId")
    @Deprecated
    private String categoryId;

    /**
     * Flat list of category IDs, separate from the nested tree in productCategoryInfoList.
     */
    @SerializedName("categoryIdList")
    private List<String> categoryIdList;

    @SerializedName("categoryNameList")
    @Deprecated
    private LanguageList<String> categoryNameList;

    @SerializedName("coverVideo")
    private String coverVideo;

    @SerializedName("extParam")
    private ExhibitExtParam extParam;

    @SerializedName("firstCategoryId")
    @Deprecated
    private String firstCategoryId;

    @SerializedName("materialInfoList")
    private List<MaterialsInfo> materialInfoList;

    /**
     * Kept as the raw string and inserted into a display format without parsing.
     */
    @SerializedName("modifyTime")
    private String modifyTime;

    @SerializedName("ownerEntityId")
    private String ownerEntityId;

    @SerializedName("ownerUserId")
    private String ownerUserId;

    /**
     * Nested category tree; ExhibitAdapter flattens it to show leaf names.
     */
    @SerializedName("productCategoryInfoList")
    private ArrayList<CategoryBean> productCategoryInfoList;

    @SerializedName("productDescription")
    private LanguageModel productDescription;

    @SerializedName("productId")
    private String productId;

    @SerializedName("productName")
    private LanguageModel productName;

    @SerializedName("productPics")
    private List<String> productPics;

    @SerializedName("productPrice")
    private String productPrice;

    /**
     * The list adapter recognizes FAIL, PASS and INIT; other values get no status label.
     */
    @SerializedName("productStatus")
    private String productStatus;

    @SerializedName("secondCategoryId")
    @Deprecated
    private String secondCategoryId;

    @SerializedName("tenantId")
    private String tenantId;

    @SerializedName("thirdCategoryId")
    @Deprecated
    private String thirdCategoryId;

    /**
     * Depth-first walk: each leaf is added to lastCategories, and each node with children goes
     * into beans before its subtree is walked. Example: for roots A with child B, B with child C,
     * and a leaf D, beans becomes [A, B] and lastCategories becomes [C, D]. A null or empty input
     * adds nothing, and results are appended to the caller's lists without clearing them.
     */
    @Deprecated
    public static void findLastCategories(ArrayList<CategoryBean> categoryBeans, ArrayList<CategoryBean> beans, ArrayList<CategoryBean> lastCategories){
        if (categoryBeans == null || categoryBeans.isEmpty()){
            return;
        }
        for (CategoryBean bean : categoryBeans){
            if (bean.getChildren() == null || bean.getChildren().isEmpty()) {
                lastCategories.add(bean);
            } else {
                beans.add(bean);
                findLastCategories(bean.getChildren(), beans, lastCategories);
            }
        }
    }

    public Boolean getAddToExhibition() {
        return addToExhibition;
    }

    @Deprecated
    public List<CategoryBean> getCategoryChildList() {
        return categoryChildList;
    }

    @Deprecated
    public String getCategoryId() {
        return categoryId;
    }

    public List<String> getCategoryIdList() {
        return categoryIdList;
    }

    @Deprecated
    public LanguageList<String> getCategoryNameList() {
        return categoryNameList;
    }

    @Deprecated
    public List<String> getCategoryNames() {
        // A missing name list gives a new empty list, so callers can iterate without a null check.
        if (categoryNameList == null) {
            return new ArrayList<>();
        }
        return categoryNameList.get();
    }

    public String getCoverVideo() {
        return coverVideo;
    }

    public ExhibitExtParam getExtParam() {
        return extParam;
    }

    @Deprecated
    public String getFirstCategoryId() {
        return firstCategoryId;
    }

    public List<MaterialsInfo> getMaterialInfoList() {
        return materialInfoList;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getOwnerEntityId() {
        return ownerEntityId;
    }

    public String getOwnerUserId() {
        return ownerUserId;
    }

    public ArrayList<CategoryBean> getProductCategoryInfoList() {
        return productCategoryInfoList;
    }

    public LanguageModel getProductDescription() {
        return productDescription;
    }

    public String getProductId() {
        return productId;
    }

    public LanguageModel getProductName() {
        return productName;
    }

    public String getProductNameEN() {
        // A null name model gives "" instead of throwing; otherwise the English text comes from
        // the model as it stands.
        return productName == null ? "" : productName.getEn();
    }

    public String getProductNameZH() {
        // Same null guard as the English accessor, for the Chinese text.
        return productName == null ? "" : productName.getZh();
    }

    public List<String> getProductPics() {
        return productPics;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductStatus() {
        return productStatus;
    }

    @Deprecated
    public String getSecondCategoryId() {
        return secondCategoryId;
    }

    public String getTenantId() {
        return tenantId;
    }

    @Deprecated
    public String getThirdCategoryId() {
        return thirdCategoryId;
    }

    public void setAddToExhibition(Boolean addToExhibition) {
        this.addToExhibition = addToExhibition;
    }

    @Deprecated
    public void setCategoryChildList(List<CategoryBean> categoryChildList) {
        this.categoryChildList = categoryChildList;
    }

    @Deprecated
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryIdList(List<String> categoryIdList) {
        this.categoryIdList = categoryIdList;
    }

    @Deprecated
    public void setCategoryNameList(LanguageList<String> categoryNameList) {
        this.categoryNameList = categoryNameList;
    }

    public void setCoverVideo(String coverVideo) {
        this.coverVideo = coverVideo;
    }

    public void setExtParam(ExhibitExtParam extParam) {
        this.extParam = extParam;
    }

    @Deprecated
    public void setFirstCategoryId(String firstCategoryId) {
        this.firstCategoryId = firstCategoryId;
    }

    public void setMaterialInfoList(List<MaterialsInfo> materialInfoList) {
        this.materialInfoList = materialInfoList;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setOwnerEntityId(String ownerEntityId) {
        this.ownerEntityId = ownerEntityId;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public void setProductCategoryInfoList(ArrayList<CategoryBean> productCategoryInfoList) {
        this.productCategoryInfoList = productCategoryInfoList;
    }

    public void setProductDescription(LanguageModel productDescription) {
        this.productDescription = productDescription;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(LanguageModel productName) {
        this.productName = productName;
    }

    public void setProductPics(List<String> productPics) {
        this.productPics = productPics;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductStatus(String productStatus) {
        this.productStatus = productStatus;
    }

    @Deprecated
    public void setSecondCategoryId(String secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    @Deprecated
    public void setThirdCategoryId(String thirdCategoryId) {
        this.thirdCategoryId = thirdCategoryId;
    }

}
