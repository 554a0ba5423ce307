/*
 * Carries the shared details of a project or product (names, locale, industry, description,
 * pictures, video, materials, price, categories and extension data) as a Parcelable bean. Gson
 * fills it from JSON, and several fields accept either a project-style or a product-style key.
 * Android rebuilds it from a Parcel through CREATOR and the Parcel constructor, which must read
 * fields in the same order that writeToParcel writes them. The nested ExtParamBean and
 * CategoryNameListBean follow the same write/read pairing and are parcelled inside the outer
 * object. CategoryNameListBean.get picks the English or Chinese category list by the current app
 * language.
 */
package com.alibaba.digitalexpo.workspace.review.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.common.LanguageHelper;
import app.util.collection.CollectionUtils;
import com.google.gson.annotations.SerializedName;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;
import com.alibaba.digitalexpo.workspace.exhibit.bean.CategoryBean;
import com.alibaba.digitalexpo.workspace.live.bean.MaterialsInfo;

import java.util.ArrayList;
import java.util.List;

public class CommonInfo implements Parcelable {

    public String getBizName() {
        return bizName;
    }

    public CategoryNameListBean getCategoryNameList() {
        return categoryNameList;
    }

    public String getCoverVideo() {
        return coverVideo;
    }

    public LanguageModel getDesc() {
        return desc;
    }

    public ExtParamBean getExtParam() {
        return extParam;
    }

    public String getId() {
        return id;
    }

    public String getIndustry() {
        return industry;
    }

    public LanguageModel getIndustryName() {
        return industryName;
    }

    public String getInvestmentType() {
        return investmentType;
    }

    public LanguageModel getLocal() {
        return local;
    }

    public List<MaterialsInfo> getMaterialInfoList() {
        return materialInfoList;
    }

    public LanguageModel getName() {
        return name;
    }

    public ArrayList<String> getPictures() {
        return pictures;
    }

    public String getPrice() {
        return price;
    }

    public ArrayList<CategoryBean> getProductCategoryInfoList() {
        return productCategoryInfoList;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public void setCategoryNameList(CategoryNameListBean categoryNameList) {
        this.categoryNameList = categoryNameList;
    }

    public void setCoverVideo(String coverVideo) {
        this.coverVideo = coverVideo;
    }

    public void setDesc(LanguageModel desc) {
        this.desc = desc;
    }

    public void setExtParam(ExtParamBean extParam) {
        this.extParam = extParam;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setIndustryName(LanguageModel industryName) {
        this.industryName = industryName;
    }

    public void setInvestmentType(String investmentType) {
        this.investmentType = investmentType;
    }

    public void setLocal(LanguageModel local) {
        this.local = local;
    }

    public void setMaterialInfoList(ArrayList<MaterialsInfo> materialInfoList) {
        this.materialInfoList = materialInfoList;
    }

    public void setName(LanguageModel name) {
        this.name = name;
    }

    public void setPictures(ArrayList<String> pictures) {
        this.pictures = pictures;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductCategoryInfoList(ArrayList<CategoryBean> productCategoryInfoList) {
        this.productCategoryInfoList = productCategoryInfoList;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    @Override
    public int describeContents() {
        // Zero means no written value is a file descriptor, so CONTENTS_FILE_DESCRIPTOR is not
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes define the Parcel layout, and the Parcel constructor reads the same sixteen
        // values in the same order. Adding, removing or moving a field here needs the same change
        // there, or every later read picks up the wrong value or type.
        dest.writeString(id);
        // writeParcelable records the object's class name before its content and writes a null
        // marker for null, so a missing name comes back as null.
        dest.writeParcelable(name, flags);
        dest.writeParcelable(local, flags);
        dest.writeString(industry);
        dest.writeParcelable(industryName, flags);
        dest.writeString(investmentType);
        dest.writeString(projectType);
        dest.writeParcelable(desc, flags);
        // writeStringList writes the size and then each string, using -1 for a null list.
        // createStringArrayList in the constructor turns that back into a new ArrayList or null.
        dest.writeStringList(pictures);
        dest.writeString(coverVideo);
        // writeTypedList writes the count and then each MaterialsInfo through its own
        // writeToParcel, with no class names, so the reader has to supply MaterialsInfo.CREATOR
        // itself.
        dest.writeTypedList(materialInfoList);
        dest.writeString(price);
        dest.writeParcelable(categoryNameList, flags);
        dest.writeParcelable(extParam, flags);
        dest.writeString(bizName);
        dest.writeTypedList(productCategoryInfoList);
    }

    /**
     * Unmarshalling constructor used by CREATOR; each line consumes exactly one value written by
     * writeToParcel, in the same position.
     */
    public CommonInfo(Parcel in) {
        id = in.readString();
        // readParcelable needs a class loader that can resolve the class name stored by
        // writeParcelable, so the loader of LanguageModel is passed.
        name = in.readParcelable(LanguageModel.class.getClassLoader());
        local = in.readParcelable(LanguageModel.class.getClassLoader());
        industry = in.readString();
        industryName = in.readParcelable(LanguageModel.class.getClassLoader());
        investmentType = in.readString();
        projectType = in.readString();
        desc = in.readParcelable(LanguageModel.class.getClassLoader());
        pictures = in.createStringArrayList();
        coverVideo = in.readString();
        materialInfoList = in.createTypedArrayList(MaterialsInfo.CREATOR);
        price = in.readString();
        categoryNameList = in.readParcelable(CategoryNameListBean.class.getClassLoader());
        extParam = in.readParcelable(ExtParamBean.class.getClassLoader());
        bizName = in.readString();
        productCategoryInfoList = in.createTypedArrayList(CategoryBean.CREATOR);
    }

    /**
     * Android finds this static field by the name CREATOR when it reads a CommonInfo back from a
     * Parcel.
     */
    public static final Creator<CommonInfo> CREATOR = new Creator<CommonInfo>() {
        @Override
        public CommonInfo createFromParcel(Parcel in) {
            return new CommonInfo(in);
        }

        @Override
        public CommonInfo[] newArray(int size) {
            return new CommonInfo[size];
        }
    };

    /**
     * Gson reads the id from either projectId or productId in incoming JSON and writes it back as
     * projectId. If both keys are present, the one that appears later in the JSON wins.
     */
    @SerializedName(alternate = {"productId"}, value = "projectId")
    private String id;
    /**
     * Here the primary key is the product-style one: productName is written on serialization, and
     * projectName is only accepted as an alternate on input.
     */
    @SerializedName(alternate = {"projectName"}, value = "productName")
    private LanguageModel name;
    /**
     * The JSON key projectLocale is mapped onto this field; without the annotation Gson would look
     * for a key named local.
     */
    @SerializedName("projectLocale")
    private LanguageModel local;
    private String industry;
    @SerializedName("industryName")
    private LanguageModel industryName;
    private String investmentType;
    private String projectType;
    @SerializedName(alternate = {"productDescription"}, value = "projectDescription")
    private LanguageModel desc;
    @SerializedName(alternate = {"productPics"}, value = "projectPics")
    private ArrayList<String> pictures;
    private String coverVideo;
    @SerializedName("materialInfoList")
    private ArrayList<MaterialsInfo> materialInfoList;
    /**
     * The price is kept as the raw string from productPrice or totalAmount; this class does no
     * numeric parsing.
     */
    @SerializedName(alternate = {"totalAmount"}, value = "productPrice")
    private String price;
    /**
     * Read from the JSON key categoryNameList, an object holding en-us and zh-cn string arrays.
     */
    private CategoryNameListBean categoryNameList;
    @SerializedName("extParam")
    private ExtParamBean extParam;
    private String bizName;
    @SerializedName("productCategoryInfoList")
    private ArrayList<CategoryBean> productCategoryInfoList;

    /**
     * Extension data of the item: an external link and a localized selling point, parcelled as a
     * string followed by a LanguageModel, in the order the constructor reads them.
     */
    public static class ExtParamBean implements android.os.Parcelable {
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(externalLink);
            dest.writeParcelable(sellingPoint, flags);
        }

        public ExtParamBean(Parcel in) {
            externalLink = in.readString();
            sellingPoint = in.readParcelable(LanguageModel.class.getClassLoader());
        }

        public static final Creator<ExtParamBean> CREATOR = new Creator<ExtParamBean>() {
            @Override
            public ExtParamBean createFromParcel(Parcel in) {
                return new ExtParamBean(in);
            }

            @Override
            public ExtParamBean[] newArray(int size) {
                return new ExtParamBean[size];
            }
        };

        private String externalLink;
        private LanguageModel sellingPoint;
    }

    public static class CategoryNameListBean implements android.os.Parcelable {
        // 英文环境且有英文名称时返回英文，否则返回中文
        public List<String> get() {
            // The language check is an exact match on "en", so a value such as "en-US" falls
            // through to zh. With language "en" and an empty en list, zh is returned as well, and
            // zh may itself be null or empty.
            if (TextUtils.equals("en", LanguageHelper.getLanguage()) && CollectionUtils.isNotEmpty(en)) {
                return en;
            }
            return zh;
        }

        public List<String> getEn() {
            return en;
        }

        public List<String> getZh() {
            return zh;
        }

        public void setEn(List<String> en) {
            this.en = en;
        }

        public void setZh(List<String> zh) {
            this.zh = zh;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Stores the given lists directly, so later changes to them show through this object.
         */
        public CategoryNameListBean(List<String> en, List<String> zh) {
            this.en = en;
            this.zh = zh;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // en is written before zh, and the Parcel constructor reads them back in that order.
            dest.writeStringList(en);
            dest.writeStringList(zh);
        }

        public CategoryNameListBean(Parcel in) {
            en = in.createStringArrayList();
            zh = in.createStringArrayList();
        }

        public static final Creator<CategoryNameListBean> CREATOR = new Creator<CategoryNameListBean>() {
            @Override
            public CategoryNameListBean createFromParcel(Parcel in) {
                return new CategoryNameListBean(in);
            }

            @Override
            public CategoryNameListBean[] newArray(int size) {
                return new CategoryNameListBean[size];
            }
        };

        /**
         * The JSON keys carry the locale codes en-us and zh-cn, while the Java fields are named en
         * and zh.
         */
        @SerializedName("en-us")
        private List<String> en;
        @SerializedName("zh-cn")
        private List<String> zh;
    }
}
