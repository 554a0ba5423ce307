/*
 * Holds an information entry that can travel between Android components through a Parcel and be
 * mapped from JSON with Gson. The Parcel constructor, reached via CREATOR, and writeToParcel share
 * one fixed order of fourteen entries: thirteen strings plus materialList. The list is written as
 * a typed list and rebuilt with MaterialsInfo.CREATOR, while each string first passes through
 * StringUtils.orEmpty. Any field change must be made in both methods at the same position.
 */
package com.alibaba.digitalexpo.workspace.review.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.event.StringUtils;
import com.google.gson.annotations.SerializedName;

import com.alibaba.digitalexpo.workspace.live.bean.MaterialsInfo;

import java.util.ArrayList;

/**
 * @Description: 资讯
 */

public class InformationInfo implements Parcelable {

    private String content;
    private String cover;
    private String createTime;
    private String exhibitionId;
    private String informationId;
    /**
     * pageView is stored as a string, so a caller that needs a number must parse it.
     */
    private String pageView;
    private String tenantId;
    private String title;
    /**
     * writeTypedList records a null list as length -1 and createTypedArrayList then returns null,
     * so a null list stays null after the round trip.
     */
    private ArrayList<MaterialsInfo> materialList;
    private String ownerName;
    private String languageType;
    private String publishType;
    /**
     * The annotation names the same key as the field, so the JSON key stays timedPublishTime even
     * if the field is renamed.
     */
    @SerializedName("timedPublishTime")
    private String timedPublishTime;
    private String publishTime;

    /**
     * Reads entries in the same order writeToParcel writes them. The list sits between title and
     * ownerName in both methods, and moving it in only one of them would misalign every later
     * string.
     */
    public InformationInfo(Parcel in) {
        content = in.readString();
        cover = in.readString();
        createTime = in.readString();
        exhibitionId = in.readString();
        informationId = in.readString();
        pageView = in.readString();
        tenantId = in.readString();
        title = in.readString();
        materialList = in.createTypedArrayList(MaterialsInfo.CREATOR);
        ownerName = in.readString();
        languageType = in.readString();
        publishType = in.readString();
        timedPublishTime = in.readString();
        publishTime = in.readString();
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public String getInformationId() {
        return informationId;
    }

    public String getLanguageType() {
        return languageType;
    }

    public ArrayList<MaterialsInfo> getMaterialList() {
        return materialList;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPageView() {
        return pageView;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getPublishType() {
        return publishType;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTimedPublishTime() {
        return timedPublishTime;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setInformationId(String informationId) {
        this.informationId = informationId;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public void setMaterialList(ArrayList<MaterialsInfo> materialList) {
        this.materialList = materialList;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPageView(String pageView) {
        this.pageView = pageView;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setPublishType(String publishType) {
        this.publishType = publishType;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTimedPublishTime(String timedPublishTime) {
        this.timedPublishTime = timedPublishTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Android uses this factory to rebuild single InformationInfo objects and arrays of them from
     * a Parcel.
     */
    public static final Creator<InformationInfo> CREATOR = new Creator<InformationInfo>() {
        @Override
        public InformationInfo createFromParcel(Parcel in) {
            return new InformationInfo(in);
        }

        @Override
        public InformationInfo[] newArray(int size) {
            return new InformationInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each string is passed through StringUtils.orEmpty before writing, so whatever it returns
        // for a null field is what the Parcel constructor reads back.
        dest.writeString(StringUtils.orEmpty(content));
        dest.writeString(StringUtils.orEmpty(cover));
        dest.writeString(StringUtils.orEmpty(createTime));
        dest.writeString(StringUtils.orEmpty(exhibitionId));
        dest.writeString(StringUtils.orEmpty(informationId));
        dest.writeString(StringUtils.orEmpty(pageView));
        dest.writeString(StringUtils.orEmpty(tenantId));
        dest.writeString(StringUtils.orEmpty(title));
        // Each MaterialsInfo is written with its own writeToParcel, so changes to that class's
        // parcel format affect this stream too.
        dest.writeTypedList(materialList);
        dest.writeString(StringUtils.orEmpty(ownerName));
        dest.writeString(StringUtils.orEmpty(languageType));
        dest.writeString(StringUtils.orEmpty(publishType));
        dest.writeString(StringUtils.orEmpty(timedPublishTime));
        dest.writeString(StringUtils.orEmpty(publishTime));
    }
}
