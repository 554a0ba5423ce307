/*
 * Represents a guest that can be passed between Android components through a Parcel. The Parcel
 * constructor, reached through CREATOR, reads eleven values in exactly the order writeToParcel
 * writes them. Strings are written through a StringUtils.isEmpty check, and the three
 * LanguageModel fields are written as nested parcelables. Adding, removing or reordering a field
 * means changing both methods at the same position.
 */
package com.alibaba.digitalexpo.workspace.review.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.event.StringUtils;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;

/**
 * @Description: 嘉宾信息
 */

public class GuestInfo implements Parcelable {
    /**
     * contactNum is declared first but parcelled last, so its place in the stream follows
     * writeToParcel, not the field order.
     */
    private String contactNum;
    private String priority;
    private String guestId;
    private LanguageModel title;
    private LanguageModel name;
    private String avatar;
    private LanguageModel resume;
    private String tenantId;
    private String exhibitionId;
    private String ownerType;
    private String ownerUserId;

    /**
     * Reads the values in the same sequence writeToParcel writes them, from priority through
     * contactNum; a mismatch would shift every later read onto the wrong value. Each LanguageModel
     * is read with LanguageModel's class loader so the nested object can be rebuilt.
     */
    public GuestInfo(Parcel in) {
        priority = in.readString();
        guestId = in.readString();
        title = in.readParcelable(LanguageModel.class.getClassLoader());
        name = in.readParcelable(LanguageModel.class.getClassLoader());
        avatar = in.readString();
        resume = in.readParcelable(LanguageModel.class.getClassLoader());
        tenantId = in.readString();
        exhibitionId = in.readString();
        ownerType = in.readString();
        ownerUserId = in.readString();
        contactNum = in.readString();
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContactNum() {
        return contactNum;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public String getGuestId() {
        return guestId;
    }

    public LanguageModel getName() {
        return name;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getOwnerUserId() {
        return ownerUserId;
    }

    public String getPriority() {
        return priority;
    }

    public LanguageModel getResume() {
        return resume;
    }

    public String getTenantId() {
        return tenantId;
    }

    public LanguageModel getTitle() {
        return title;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContactNum(String contactNum) {
        this.contactNum = contactNum;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    public void setName(LanguageModel name) {
        this.name = name;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setResume(LanguageModel resume) {
        this.resume = resume;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTitle(LanguageModel title) {
        this.title = title;
    }

    /**
     * Android uses this factory to rebuild single GuestInfo objects and arrays of them from a
     * Parcel.
     */
    public static final Creator<GuestInfo> CREATOR = new Creator<GuestInfo>() {
        @Override
        public GuestInfo createFromParcel(Parcel in) {
            return new GuestInfo(in);
        }

        @Override
        public GuestInfo[] newArray(int size) {
            return new GuestInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any string that StringUtils.isEmpty reports as empty is written as "", so after a round
        // trip that field reads back as "" and not as its earlier value.
        dest.writeString(StringUtils.isEmpty(priority) ? "" : priority);
        dest.writeString(StringUtils.isEmpty(guestId) ? "" : guestId);
        // writeParcelable stores the concrete class name before the object, and a null
        // LanguageModel is written as a null marker that readParcelable turns back into null.
        dest.writeParcelable(title, flags);
        dest.writeParcelable(name, flags);
        dest.writeString(StringUtils.isEmpty(avatar) ? "" : avatar);
        dest.writeParcelable(resume, flags);
        dest.writeString(StringUtils.isEmpty(tenantId) ? "" : tenantId);
        dest.writeString(StringUtils.isEmpty(exhibitionId) ? "" : exhibitionId);
        dest.writeString(StringUtils.isEmpty(ownerType) ? "" : ownerType);
        dest.writeString(StringUtils.isEmpty(ownerUserId) ? "" : ownerUserId);
        dest.writeString(StringUtils.isEmpty(contactNum) ? "" : contactNum);
    }
}
