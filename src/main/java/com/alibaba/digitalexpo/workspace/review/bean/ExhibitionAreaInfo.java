/*
 * Describes an exhibition area with its audit state, venue placements, materials and booth
 * categories, as a Parcelable bean whose JSON keys are its field names. writeToParcel and the
 * Parcel constructor form one fixed layout that must stay in step. The nested
 * ExhibitionAreaVenueDosBean, MaterialsInfo and BoothInfo lists are written as typed lists and
 * rebuilt through each element type's CREATOR. extParam is held as an untyped Object and is
 * outside the Parcel layout, so it only carries data between JSON and the caller.
 */
package com.alibaba.digitalexpo.workspace.review.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;
import com.alibaba.digitalexpo.workspace.live.bean.MaterialsInfo;

import java.util.List;

public class ExhibitionAreaInfo implements Parcelable {
    public String getAuditFailedReason() {
        return auditFailedReason;
    }

    public String getAuditState() {
        return auditState;
    }

    public List<BoothInfo> getBoothCategoryInfo() {
        return boothCategoryInfo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getExhibitionAreaId() {
        return exhibitionAreaId;
    }

    public LanguageModel getExhibitionAreaName() {
        return exhibitionAreaName;
    }

    public List<ExhibitionAreaVenueDosBean> getExhibitionAreaVenueDos() {
        return exhibitionAreaVenueDos;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public LanguageModel getExhibitionName() {
        return exhibitionName;
    }

    /**
     * Untyped extension data; its runtime type depends on what set it, such as the maps and lists
     * Gson builds for an Object field.
     */
    public Object getExtParam() {
        return extParam;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public List<MaterialsInfo> getMaterialSaasDOS() {
        return materialSaasDOS;
    }

    public String getModifierId() {
        return modifierId;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTotalArea() {
        return totalArea;
    }

    /**
     * version is a primitive double, so it reads 0.0 when the JSON omits it, unlike the String
     * fields, which stay null.
     */
    public double getVersion() {
        return version;
    }

    public void setAuditFailedReason(String auditFailedReason) {
        this.auditFailedReason = auditFailedReason;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public void setBoothCategoryInfo(List<BoothInfo> boothCategoryInfo) {
        this.boothCategoryInfo = boothCategoryInfo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setExhibitionAreaId(String exhibitionAreaId) {
        this.exhibitionAreaId = exhibitionAreaId;
    }

    public void setExhibitionAreaName(LanguageModel exhibitionAreaName) {
        this.exhibitionAreaName = exhibitionAreaName;
    }

    public void setExhibitionAreaVenueDos(List<ExhibitionAreaVenueDosBean> exhibitionAreaVenueDos) {
        this.exhibitionAreaVenueDos = exhibitionAreaVenueDos;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setExhibitionName(LanguageModel exhibitionName) {
        this.exhibitionName = exhibitionName;
    }

    public void setExtParam(Object extParam) {
        this.extParam = extParam;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setMaterialSaasDOS(List<MaterialsInfo> materialSaasDOS) {
        this.materialSaasDOS = materialSaasDOS;
    }

    public void setModifierId(String modifierId) {
        this.modifierId = modifierId;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTotalArea(String totalArea) {
        this.totalArea = totalArea;
    }

    public void setVersion(double version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        // None of the written values is a file descriptor, hence zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eighteen values are written in this order, and the Parcel constructor reads the same
        // eighteen in the same order. Any field change here must be mirrored there, or every read
        // after it gets shifted data.
        dest.writeString(exhibitionAreaId);
        // writeParcelable stores the class name with the value, plus a marker for null, so the
        // reader must pass a class loader that can find LanguageModel.
        dest.writeParcelable(exhibitionAreaName, flags);
        dest.writeParcelable(exhibitionName, flags);
        dest.writeString(remarks);
        dest.writeString(auditState);
        dest.writeString(auditFailedReason);
        dest.writeString(exhibitionId);
        dest.writeString(totalArea);
        // Each typed list carries a count (-1 for null) and then each element's own fields with no
        // class name, so the reader must use the matching CREATOR.
        dest.writeTypedList(exhibitionAreaVenueDos);
        dest.writeString(tenantId);
        // The double is written unconditionally between tenantId and creatorId and must be read
        // back with readDouble at that same position.
        dest.writeDouble(version);
        dest.writeString(creatorId);
        dest.writeString(createTime);
        dest.writeString(modifierId);
        dest.writeString(modifyTime);
        dest.writeString(isDelete);
        dest.writeTypedList(materialSaasDOS);
        // Booth categories go last, so BoothInfo.CREATOR rebuilds them at the very end of the
        // constructor.
        dest.writeTypedList(boothCategoryInfo);
    }

    /**
     * Rebuilds the object in writeToParcel order. extParam is not read here, so it is null in any
     * instance created from a Parcel.
     */
    public ExhibitionAreaInfo(Parcel in) {
        exhibitionAreaId = in.readString();
        exhibitionAreaName = in.readParcelable(LanguageModel.class.getClassLoader());
        exhibitionName = in.readParcelable(LanguageModel.class.getClassLoader());
        remarks = in.readString();
        auditState = in.readString();
        auditFailedReason = in.readString();
        exhibitionId = in.readString();
        totalArea = in.readString();
        // createTypedArrayList returns a new ArrayList, or null when the writer recorded a null
        // list.
        exhibitionAreaVenueDos = in.createTypedArrayList(ExhibitionAreaVenueDosBean.CREATOR);
        tenantId = in.readString();
        version = in.readDouble();
        creatorId = in.readString();
        createTime = in.readString();
        modifierId = in.readString();
        modifyTime = in.readString();
        isDelete = in.readString();
        // The list entries carry no type marker, so MaterialsInfo.CREATOR must match how
        // MaterialsInfo writes itself.
        materialSaasDOS = in.createTypedArrayList(MaterialsInfo.CREATOR);
        boothCategoryInfo = in.createTypedArrayList(BoothInfo.CREATOR);
    }

    /**
     * Android uses this field to rebuild an ExhibitionAreaInfo from a Parcel.
     */
    public static final Creator<ExhibitionAreaInfo> CREATOR = new Creator<ExhibitionAreaInfo>() {
        @Override
        public ExhibitionAreaInfo createFromParcel(Parcel in) {
            return new ExhibitionAreaInfo(in);
        }

        @Override
        public ExhibitionAreaInfo[] newArray(int size) {
            return new ExhibitionAreaInfo[size];
        }
    };

    private String exhibitionAreaId;
    private LanguageModel exhibitionAreaName;
    private LanguageModel exhibitionName;
    private String remarks;
    /**
     * The audit status and the failure reason are kept as raw strings; this class does not
     * interpret them.
     */
    private String auditState;
    private String auditFailedReason;
    private String exhibitionId;
    private String totalArea;
    /**
     * One entry for each placement of the area in a venue, hall and room.
     */
    private List<ExhibitionAreaVenueDosBean> exhibitionAreaVenueDos;
    private String tenantId;
    private double version;
    private String creatorId;
    private String createTime;
    private String modifierId;
    private String modifyTime;
    /**
     * isDelete is a string flag copied as it comes; nothing in this class checks its value.
     */
    private String isDelete;
    private List<MaterialsInfo> materialSaasDOS;
    private List<BoothInfo> boothCategoryInfo;

    private Object extParam;

    /**
     * Placement of the area within venue, hall and room places: the id of each level plus its
     * localized name, with the same tenant, version and creator/modifier metadata as the outer
     * class. It is parcelled as a flat run of strings and one double, followed by three
     * LanguageModel values.
     */
    public static class ExhibitionAreaVenueDosBean implements android.os.Parcelable {
        public String getArea() {
            return area;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreatorId() {
            return creatorId;
        }

        public String getExhibitionAreaId() {
            return exhibitionAreaId;
        }

        public String getExhibitionAreaVenueId() {
            return exhibitionAreaVenueId;
        }

        public String getExhibitionId() {
            return exhibitionId;
        }

        public Object getExtParam() {
            return extParam;
        }

        public String getHallPlaceId() {
            return hallPlaceId;
        }

        public LanguageModel getHallPlaceName() {
            return hallPlaceName;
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

        public String getRoomPlaceId() {
            return roomPlaceId;
        }

        public LanguageModel getRoomPlaceName() {
            return roomPlaceName;
        }

        public String getTenantId() {
            return tenantId;
        }

        public String getVenuePlaceId() {
            return venuePlaceId;
        }

        public LanguageModel getVenuePlaceName() {
            return venuePlaceName;
        }

        public double getVersion() {
            return version;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreatorId(String creatorId) {
            this.creatorId = creatorId;
        }

        public void setExhibitionAreaId(String exhibitionAreaId) {
            this.exhibitionAreaId = exhibitionAreaId;
        }

        public void setExhibitionAreaVenueId(String exhibitionAreaVenueId) {
            this.exhibitionAreaVenueId = exhibitionAreaVenueId;
        }

        public void setExhibitionId(String exhibitionId) {
            this.exhibitionId = exhibitionId;
        }

        public void setExtParam(Object extParam) {
            this.extParam = extParam;
        }

        public void setHallPlaceId(String hallPlaceId) {
            this.hallPlaceId = hallPlaceId;
        }

        public void setHallPlaceName(LanguageModel hallPlaceName) {
            this.hallPlaceName = hallPlaceName;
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

        public void setRoomPlaceId(String roomPlaceId) {
            this.roomPlaceId = roomPlaceId;
        }

        public void setRoomPlaceName(LanguageModel roomPlaceName) {
            this.roomPlaceName = roomPlaceName;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public void setVenuePlaceId(String venuePlaceId) {
            this.venuePlaceId = venuePlaceId;
        }

        public void setVenuePlaceName(LanguageModel venuePlaceName) {
            this.venuePlaceName = venuePlaceName;
        }

        public void setVersion(double version) {
            this.version = version;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Seventeen values in fixed order: thirteen strings, with the double placed after
            // tenantId, and then the three localized names. The constructor below reads them in
            // the same order, so both sides must change together.
            dest.writeString(exhibitionAreaVenueId);
            dest.writeString(exhibitionAreaId);
            dest.writeString(venuePlaceId);
            dest.writeString(hallPlaceId);
            dest.writeString(roomPlaceId);
            dest.writeString(exhibitionId);
            dest.writeString(area);
            dest.writeString(tenantId);
            dest.writeDouble(version);
            dest.writeString(creatorId);
            dest.writeString(createTime);
            dest.writeString(modifierId);
            dest.writeString(modifyTime);
            dest.writeString(isDelete);
            // Null names are allowed: writeParcelable records a null marker that readParcelable
            // turns back into null.
            dest.writeParcelable(venuePlaceName, flags);
            dest.writeParcelable(hallPlaceName, flags);
            dest.writeParcelable(roomPlaceName, flags);
        }

        /**
         * Mirror of writeToParcel; extParam stays null here because it is not in the Parcel
         * layout.
         */
        public ExhibitionAreaVenueDosBean(Parcel in) {
            exhibitionAreaVenueId = in.readString();
            exhibitionAreaId = in.readString();
            venuePlaceId = in.readString();
            hallPlaceId = in.readString();
            roomPlaceId = in.readString();
            exhibitionId = in.readString();
            area = in.readString();
            tenantId = in.readString();
            version = in.readDouble();
            creatorId = in.readString();
            createTime = in.readString();
            modifierId = in.readString();
            modifyTime = in.readString();
            isDelete = in.readString();
            // The class loader of LanguageModel lets readParcelable resolve the class name stored
            // with each name.
            venuePlaceName = in.readParcelable(LanguageModel.class.getClassLoader());
            hallPlaceName = in.readParcelable(LanguageModel.class.getClassLoader());
            roomPlaceName = in.readParcelable(LanguageModel.class.getClassLoader());
        }

        /**
         * Used by the outer class's createTypedArrayList to rebuild each venue entry from the
         * Parcel.
         */
        public static final Creator<ExhibitionAreaVenueDosBean> CREATOR = new Creator<ExhibitionAreaVenueDosBean>() {
            @Override
            public ExhibitionAreaVenueDosBean createFromParcel(Parcel in) {
                return new ExhibitionAreaVenueDosBean(in);
            }

            @Override
            public ExhibitionAreaVenueDosBean[] newArray(int size) {
                return new ExhibitionAreaVenueDosBean[size];
            }
        };

        private String exhibitionAreaVenueId;
        private String exhibitionAreaId;
        private String venuePlaceId;
        private String hallPlaceId;
        private String roomPlaceId;
        private String exhibitionId;
        /**
         * area is kept as text, like totalArea in the outer class; no unit or number parsing
         * happens here.
         */
        private String area;
        private String tenantId;
        private double version;
        private String creatorId;
        private String createTime;
        private String modifierId;
        private String modifyTime;
        private String isDelete;
        private LanguageModel venuePlaceName;
        private LanguageModel hallPlaceName;
        private LanguageModel roomPlaceName;
        /**
         * Untyped extension data, left out of the Parcel layout like the outer extParam.
         */
        private Object extParam;
    }
}
