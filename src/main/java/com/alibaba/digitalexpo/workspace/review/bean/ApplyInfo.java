/*
 * Carries one exhibition application under review. It holds registration, attendance, exhibition,
 * exhibitor and applicant ids, LanguageModel exhibition, area and topic names, and a budget in
 * figures and in Chinese capital form. It also holds attachments, a remark, booth-area entries,
 * project and product lists, group entries and an ExhibitorInfoBean. The SerializedName
 * annotations make Gson map projectList to the JSON key "projectInfo" and exhibitsList to
 * "productInfo", so renaming those Java fields leaves the JSON unchanged. Instances also travel
 * inside an Android Parcel; writeToParcel and the Parcel constructor must stay in step, because
 * values are read back purely by position.
 */
package com.alibaba.digitalexpo.workspace.review.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;
import com.alibaba.digitalexpo.workspace.live.bean.MaterialsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核申请信息
 */
public class ApplyInfo implements Parcelable {

    /**
     * Looked up by name when an ApplyInfo is unparcelled; createFromParcel hands all the work to
     * the Parcel constructor.
     */
    public static final Creator<ApplyInfo> CREATOR = new Creator<ApplyInfo>() {
        @Override
        public ApplyInfo createFromParcel(Parcel source) {
            return new ApplyInfo(source);
        }

        @Override
        public ApplyInfo[] newArray(int size) {
            // Gives a typed array for bulk reads such as Parcel.createTypedArray; every slot
            // starts as null until filled.
            return new ApplyInfo[size];
        }
    };
    /**
     * 预登记Id
     */

    private String registrationId;
    /**
     * 参展Id
     */

    private String attendId;
    /**
     * 展会Id
     */

    private String exhibitionId;
    /**
     * 参展商ID
     */

    private String exhibitorId;
    /**
     * 申请人id,预登的申请人id
     */

    private String ownerUserId;
    /**
     * 展会名称
     */
    private LanguageModel exhibitionName;
    /**
     * 展区名称
     */
    private LanguageModel exhibitionAreaName;
    /**
     * 参展主题
     */
    private LanguageModel topicInfo;
    /**
     * 预算价格
     */
    private String estimatePrice;
    /**
     * 文件信息
     */
    private List<MaterialsInfo> attachmentList;
    /**
     * 备注
     */
    private String remark;
    /**
     * 展区展位信息
     */
    private ArrayList<ExhibitionAreaInfo> extParam;
    /**
     * 项目信息
     */
    @SerializedName("projectInfo")
    private ArrayList<CommonInfo> projectList;
    /**
     * 产品信息
     */
    @SerializedName("productInfo")
    private ArrayList<CommonInfo> exhibitsList;

    /**
     * tenantId, attendType and attendIdentity are only stored, parcelled and returned; nothing in
     * this class checks or converts them.
     */
    private String tenantId;
    private String attendType;
    private String attendIdentity;

    /**
     * 参展商集团类型
     */
    private String exhibitorGroupType;
    /**
     * 总预算 中文大写
     */
    private String estimatePriceUpperCase;
    /**
     * 集团参展信息
     */
    private List<ExhibitorGroupInfo> exhibitorGroupInfoList;

    /**
     * 参展商信息
     */
    private ExhibitorInfoBean exhibitorInfo;


    /**
     * Reads twenty values in exactly the order writeToParcel writes them: five id strings, three
     * LanguageModel values, the budget, attachments, the remark, three typed lists, five more
     * strings and the group list. Adding, dropping or moving a read here without the same change
     * in writeToParcel makes every later value land in the wrong field.
     */
    public ApplyInfo(Parcel parcel) {
        registrationId = parcel.readString();
        attendId = parcel.readString();
        exhibitionId = parcel.readString();
        exhibitorId = parcel.readString();
        ownerUserId = parcel.readString();
        // Each LanguageModel is loaded with that class's own class loader so its class can be
        // resolved; a null written on the other side reads back as null.
        exhibitionName = parcel.readParcelable(LanguageModel.class.getClassLoader());
        exhibitionAreaName = parcel.readParcelable(LanguageModel.class.getClassLoader());
        topicInfo = parcel.readParcelable(LanguageModel.class.getClassLoader());
        estimatePrice = parcel.readString();
        // Typed lists are rebuilt element by element with the CREATOR of their element type, and a
        // list written as null comes back as null rather than empty.
        attachmentList = parcel.createTypedArrayList(MaterialsInfo.CREATOR);
        remark = parcel.readString();
        extParam = parcel.createTypedArrayList(ExhibitionAreaInfo.CREATOR);
        // projectList and exhibitsList both hold CommonInfo and are read back to back, so swapping
        // their order in only one of the two methods gives no error: the receiver simply ends up
        // with the project and product lists exchanged.
        projectList = parcel.createTypedArrayList(CommonInfo.CREATOR);
        exhibitsList = parcel.createTypedArrayList(CommonInfo.CREATOR);
        tenantId = parcel.readString();
        attendType = parcel.readString();
        attendIdentity = parcel.readString();
        exhibitorGroupType = parcel.readString();
        estimatePriceUpperCase = parcel.readString();
        exhibitorGroupInfoList = parcel.createTypedArrayList(ExhibitorGroupInfo.CREATOR);
    }

    /**
     * Getters hand out the stored references, so adding to or clearing a returned list changes
     * this object as well.
     */
    public List<MaterialsInfo> getAttachmentList() {
        return attachmentList;
    }

    public String getAttendId() {
        return attendId;
    }

    public String getAttendIdentity() {
        return attendIdentity;
    }

    public String getAttendType() {
        return attendType;
    }

    public String getEstimatePrice() {
        return estimatePrice;
    }

    /**
     * Returns the stored text as it is; nothing here derives it from estimatePrice, so the two
     * stay independent of each other.
     */
    public String getEstimatePriceUpperCase() {
        return estimatePriceUpperCase;
    }

    public LanguageModel getExhibitionAreaName() {
        return exhibitionAreaName;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public LanguageModel getExhibitionName() {
        return exhibitionName;
    }

    public List<ExhibitorGroupInfo> getExhibitorGroupInfoList() {
        return exhibitorGroupInfoList;
    }

    public String getExhibitorGroupType() {
        return exhibitorGroupType;
    }

    public String getExhibitorId() {
        return exhibitorId;
    }

    public ExhibitorInfoBean getExhibitorInfo() {
        return exhibitorInfo;
    }

    public ArrayList<CommonInfo> getExhibitsList() {
        return exhibitsList;
    }

    public ArrayList<ExhibitionAreaInfo> getExtParam() {
        return extParam;
    }

    public String getOwnerUserId() {
        return ownerUserId;
    }

    public ArrayList<CommonInfo> getProjectList() {
        return projectList;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getRemark() {
        return remark;
    }

    public String getTenantId() {
        return tenantId;
    }

    public LanguageModel getTopicInfo() {
        return topicInfo;
    }

    /**
     * Setters keep the given reference with no copy and no null check, so later edits the caller
     * makes to a passed list show up here.
     */
    public void setAttachmentList(List<MaterialsInfo> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public void setAttendId(String attendId) {
        this.attendId = attendId;
    }

    public void setAttendIdentity(String attendIdentity) {
        this.attendIdentity = attendIdentity;
    }

    public void setAttendType(String attendType) {
        this.attendType = attendType;
    }

    public void setEstimatePrice(String estimatePrice) {
        this.estimatePrice = estimatePrice;
    }

    public void setEstimatePriceUpperCase(String estimatePriceUpperCase) {
        this.estimatePriceUpperCase = estimatePriceUpperCase;
    }

    public void setExhibitionAreaName(LanguageModel exhibitionAreaName) {
        this.exhibitionAreaName = exhibitionAreaName;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setExhibitionName(LanguageModel exhibitionName) {
        this.exhibitionName = exhibitionName;
    }

    public void setExhibitorGroupInfoList(List<ExhibitorGroupInfo> exhibitorGroupInfoList) {
        this.exhibitorGroupInfoList = exhibitorGroupInfoList;
    }

    public void setExhibitorGroupType(String exhibitorGroupType) {
        this.exhibitorGroupType = exhibitorGroupType;
    }

    public void setExhibitorId(String exhibitorId) {
        this.exhibitorId = exhibitorId;
    }

    public void setExhibitorInfo(ExhibitorInfoBean exhibitorInfo) {
        this.exhibitorInfo = exhibitorInfo;
    }

    public void setExhibitsList(ArrayList<CommonInfo> exhibitsList) {
        this.exhibitsList = exhibitsList;
    }

    public void setExtParam(ArrayList<ExhibitionAreaInfo> extParam) {
        this.extParam = extParam;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public void setProjectList(ArrayList<CommonInfo> projectList) {
        this.projectList = projectList;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTopicInfo(LanguageModel topicInfo) {
        this.topicInfo = topicInfo;
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are written as they are, nulls included: writeString, writeParcelable and
        // writeTypedList each mark a null so the matching read returns null.
        dest.writeString(registrationId);
        dest.writeString(attendId);
        dest.writeString(exhibitionId);
        dest.writeString(exhibitorId);
        dest.writeString(ownerUserId);
        dest.writeParcelable(exhibitionName, flags);
        dest.writeParcelable(exhibitionAreaName, flags);
        dest.writeParcelable(topicInfo, flags);
        dest.writeString(estimatePrice);
        dest.writeTypedList(attachmentList);
        dest.writeString(remark);
        dest.writeTypedList(extParam);
        dest.writeTypedList(projectList);
        dest.writeTypedList(exhibitsList);
        dest.writeString(tenantId);
        dest.writeString(attendType);
        dest.writeString(attendIdentity);
        dest.writeString(exhibitorGroupType);
        dest.writeString(estimatePriceUpperCase);
        // The group list is written last, so it must also stay the last read in the constructor.
        dest.writeTypedList(exhibitorGroupInfoList);
    }

    /**
     * 参展商信息
     */
    public static class ExhibitorInfoBean {
        /**
         * 地区
         */
        private LanguageModel districtName;
        /**
         * 参展商描述
         */
        private LanguageModel exhibitorDescription;
        /**
         * 参展商Id
         */
        private String exhibitorId;
        /**
         * logo
         */
        private String exhibitorLogo;
        /**
         * 参展商名称
         */
        private LanguageModel exhibitorName;
        /**
         * 参展商简称
         */
        private String exhibitorShortName;
        /**
         * 行业名称
         */
        private LanguageModel industryName;

        /**
         * The name, description, district and industry are LanguageModel values, while the id,
         * logo and short name are bare strings; the accessors store and return all of them
         * unchanged.
         */
        public LanguageModel getDistrictName() {
            return districtName;
        }

        public LanguageModel getExhibitorDescription() {
            return exhibitorDescription;
        }

        public String getExhibitorId() {
            return exhibitorId;
        }

        public String getExhibitorLogo() {
            return exhibitorLogo;
        }

        public LanguageModel getExhibitorName() {
            return exhibitorName;
        }

        public String getExhibitorShortName() {
            return exhibitorShortName;
        }

        public LanguageModel getIndustryName() {
            return industryName;
        }

        public void setDistrictName(LanguageModel districtName) {
            this.districtName = districtName;
        }

        public void setExhibitorDescription(LanguageModel exhibitorDescription) {
            this.exhibitorDescription = exhibitorDescription;
        }

        public void setExhibitorId(String exhibitorId) {
            this.exhibitorId = exhibitorId;
        }

        public void setExhibitorLogo(String exhibitorLogo) {
            this.exhibitorLogo = exhibitorLogo;
        }

        public void setExhibitorName(LanguageModel exhibitorName) {
            this.exhibitorName = exhibitorName;
        }

        public void setExhibitorShortName(String exhibitorShortName) {
            this.exhibitorShortName = exhibitorShortName;
        }

        public void setIndustryName(LanguageModel industryName) {
            this.industryName = industryName;
        }

    }
}
