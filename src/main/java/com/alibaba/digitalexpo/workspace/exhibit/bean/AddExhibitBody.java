/*
 * Mutable holder for the fields that describe one exhibit product: IDs, name, description, price,
 * pictures, cover video and categories. It has no logic, and every field stays null until its
 * setter is called. Nested CategoryBody holds one category path of up to three levels, and nested
 * ExtParams holds a link and a selling point for the untyped extParam slot.
 */
package com.alibaba.digitalexpo.workspace.exhibit.bean;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;

import java.util.List;

public class AddExhibitBody {

    private String coverVideo;
    private String exhibitorId;

    /**
     * Typed as Object, so any value can be set, such as an ExtParams instance; the getter returns
     * it untyped and the caller must cast.
     */
    private Object extParam;

    /**
     * Categories as plain strings, kept apart from productCategoryList below, which holds one
     * structured path per entry.
     */
    private List<String> productCategoryInfoList;
    /**
     * Each CategoryBody holds the first, second and third level IDs of one chosen category path.
     */
    private List<CategoryBody> productCategoryList;
    private String productDescription;
    /**
     * A second description field next to productDescription; the two are stored and returned
     * independently.
     */
    private String productDescriptionContent;
    private String productId;
    private String productName;
    /**
     * Picture references as strings, in the order they were set.
     */
    private List<String> productPics;
    /**
     * Kept as a String, so the value passes through with no numeric parsing or rounding.
     */
    private String productPrice;

    public String getCoverVideo() {
        return coverVideo;
    }

    public String getExhibitorId() {
        return exhibitorId;
    }

    public Object getExtParam() {
        return extParam;
    }

    public List<String> getProductCategoryInfoList() {
        return productCategoryInfoList;
    }

    public List<CategoryBody> getProductCategoryList() {
        return productCategoryList;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getProductDescriptionContent() {
        return productDescriptionContent;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public List<String> getProductPics() {
        return productPics;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setCoverVideo(String coverVideo) {
        this.coverVideo = coverVideo;
    }

    public void setExhibitorId(String exhibitorId) {
        this.exhibitorId = exhibitorId;
    }

    public void setExtParam(Object extParam) {
        this.extParam = extParam;
    }

    public void setProductCategoryInfoList(List<String> productCategoryInfoList) {
        this.productCategoryInfoList = productCategoryInfoList;
    }

    public void setProductCategoryList(List<CategoryBody> productCategoryList) {
        this.productCategoryList = productCategoryList;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public void setProductDescriptionContent(String productDescriptionContent) {
        this.productDescriptionContent = productDescriptionContent;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPics(List<String> productPics) {
        this.productPics = productPics;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    /**
     * One category path given as three level IDs; a shallower path can leave the deeper IDs null.
     */
    public static class CategoryBody {

        private String firstCategoryId;
        private String secondCategoryId;
        private String thirdCategoryId;

        public String getFirstCategoryId() {
            return firstCategoryId;
        }

        public String getSecondCategoryId() {
            return secondCategoryId;
        }

        public String getThirdCategoryId() {
            return thirdCategoryId;
        }

        public void setFirstCategoryId(String firstCategoryId) {
            this.firstCategoryId = firstCategoryId;
        }

        public void setSecondCategoryId(String secondCategoryId) {
            this.secondCategoryId = secondCategoryId;
        }

        public void setThirdCategoryId(String thirdCategoryId) {
            this.thirdCategoryId = thirdCategoryId;
        }
    }

    /**
     * Pairs an external link with a multi-language selling point; it is one candidate value for
     * extParam.
     */
    public static class ExtParams {

        private String externalLink;
        private LanguageModel sellingPoint;

        public String getExternalLink() {
            return externalLink;
        }

        public LanguageModel getSellingPoint() {
            return sellingPoint;
        }

        public void setExternalLink(String externalLink) {
            this.externalLink = externalLink;
        }

        public void setSellingPoint(LanguageModel sellingPoint) {
            this.sellingPoint = sellingPoint;
        }
    }
}
