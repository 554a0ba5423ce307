/*
 * Describes one live session as a data bean that moves between Android components through Parcel
 * and supplies a view type to a multi-item list adapter through getItemType. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order, because a Parcel is
 * read back sequentially and any mismatch shifts every following value. Nullable Integer fields
 * travel as a presence byte followed by an int, while the two int switches are written without
 * one. The status string constants are the values compared in getItemType and isPublished.
 */
package com.alibaba.digitalexpo.workspace.live.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;
import com.alibaba.digitalexpo.workspace.review.bean.TagInfo;

import java.util.List;

/**
 * Status values are plain Strings, so a status this class does not name falls through to the
 * default branch of getItemType instead of failing; LIVE_STATUS_REVIEWING stands for the wire
 * value INIT, not its own name.
 */
public class LiveDetail implements Parcelable, MultiItemEntity {


    /**
     * 未开始
     */
    public static final String LIVE_STATUS_NOT_STARTED = "NOT_STARTED";
    /**
     * 直播中
     */
    public static final String LIVE_STATUS_ONGOING = "ONGOING";
    /**
     * 已结束
     */
    public static final String LIVE_STATUS_ENDED = "ENDED";

    /**
     * 草稿
     */
    public static final String LIVE_STATUS_DRAFT = "DRAFT";
    /**
     * 审核未通过
     */
    public static final String LIVE_STATUS_FAIL = "FAIL";
    /**
     * 审核中
     */
    public static final String LIVE_STATUS_REVIEWING = "INIT";
    /**
     * 转码状态-失败
     */
    public static final String TRANSCODE_STATUS_FAILURE = "FAILURE";
    /**
     * 转码状态-初始
     */
    public static final String TRANSCODE_STATUS_INITIAL = "INITIAL";
    /**
     * 转码状态-处理中
     */
    public static final String TRANSCODE_STATUS_PROCESS = "PROCESS";
    /**
     * 转码状态-成功
     */
    public static final String TRANSCODE_STATUS_SUCCEED = "SUCCEED";

    /**
     * 已上架
     */
    public static final String LIVE_PUBLISH_STATUS_PUBLISHED = "PUBLISHED";

    /**
     * 已强制下线
     */
    public static final String LIVE_PUBLISH_STATUS_FORCED_OFFLINE = "FORCED_OFFLINE";

    /**
     * 发言开关
     */
    private int chatSwitch;
    /**
     * 点赞开关
     */
    private int praiseSwitch;

    /**
     * 推流终端类型
     */
    private String pushStreamTerminalType;


    /**
     * 直播开播roomId
     */
    private String roomId;

    /**
     * 直播来源
     */
    private String source;
    /**
     * 直播来源程序名称
     */
    private String sourceName;
    /**
     * 直播id
     */
    private String liveId;
    /**
     * 直播名称
     */
    private String liveName;
    /**
     * 封面图
     */
    private String coverPic;
    /**
     * 直播封面视频
     */
    private String coverVideo;
    /**
     * 点赞数
     */
    private Integer praise;
    /**
     * 分享数
     */
    private Integer shareCount;
    /**
     * 直播描述
     */
    private String liveDesc;
    /**
     * 直播对象
     */
    private Integer outward;
    /**
     * 审核开关
     */
    private Integer reviewable;
    /**
     * 是否显示访客
     */
    private Integer showVisitor;
    /**
     * 状态
     */
    private String liveStatus;
    /**
     * 直播上架状态
     */
    private String publishStatus;
    /**
     * 下线原因
     */
    private String offlineReason;
    /**
     * 是否删除
     */
    private Integer isDelete;
    /**
     * 租户id
     */
    private String tenantId;
    /**
     * 所属主体id
     */
    private String ownerId;
    /**
     * 所属主体类型
     */
    private String ownerType;
    /**
     * 所属用户id
     */
    private String ownerUserId;
    /**
     * 主播员工userId
     */
    private String anchorUserId;
    /**
     * 审核状态
     */
    private String auditStatus;
    /**
     * 所属展会id
     */
    private String exhibitionId;
    /**
     * 所属展会名称
     */
    private String exhibitionName;
    /**
     * 所属展会的logo
     */
    private String exhibitionLogo;
    /**
     * 所属展会创建时间
     */
    private String exhibitionCreateTime;
    /**
     * 所属展会状态
     */
    private String exhibitionPublishState;
    /**
     * 直播计划结束时间
     */
    private String planEndTime;
    /**
     * 直播计划开始时间
     */
    private String planStartTime;
    /**
     * 直播实际结束时间
     */
    private String endTime;
    /**
     * 直播实际开始时间
     */
    private String startTime;
    /**
     * 转码状态
     * INITIAL：初始 PROCESS：处理中 SUCCEED：完成 FAILURE：失败
     */
    private String transcodeStatus;

    /**
     * 主办者名称
     */
    private String organizers;
    /**
     * 主办者logo
     */
    private String organizersLogo;
    /**
     * 直播相关物料列表
     */
    private List<MaterialsInfo> materialList;
    /**
     * 标题/国际化
     */
    private LanguageModel businessTitle;
    /**
     * 所属企业
     */
    private String ownerName;
    /**
     * 主播名称
     */
    private String hostUserName;
    /**
     * 业务描述/国际化
     */
    private LanguageModel businessDesc;

    /**
     * 标签列表
     */
    @SerializedName("targetTagListInfos")
    private List<TagInfo> tagList;


    /**
     * 从Parcel中读取直播详情
     */
    public LiveDetail(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them, starting with liveId;
        // adding a field means inserting the read and the write at the same position in both
        // methods.
        liveId = in.readString();
        source = in.readString();
        liveName = in.readString();
        coverPic = in.readString();
        coverVideo = in.readString();
        // A zero presence byte means the writer saw null, so the Integer stays null instead of
        // becoming 0; a one byte is followed by the value. Example: praise = 12 is written as byte
        // 1 then int 12, and praise = null as a lone byte 0.
        if (in.readByte() == 0) {
            praise = null;
        } else {
            praise = in.readInt();
        }
        if (in.readByte() == 0) {
            shareCount = null;
        } else {
            shareCount = in.readInt();
        }
        liveDesc = in.readString();
        if (in.readByte() == 0) {
            outward = null;
        } else {
            outward = in.readInt();
        }
        if (in.readByte() == 0) {
            reviewable = null;
        } else {
            reviewable = in.readInt();
        }
        if (in.readByte() == 0) {
            showVisitor = null;
        } else {
            showVisitor = in.readInt();
        }
        liveStatus = in.readString();
        publishStatus = in.readString();
        offlineReason = in.readString();
        // Same presence-byte scheme as praise; it sits after offlineReason because that is where
        // writeToParcel puts it.
        if (in.readByte() == 0) {
            isDelete = null;
        } else {
            isDelete = in.readInt();
        }
        tenantId = in.readString();
        ownerId = in.readString();
        ownerType = in.readString();
        ownerUserId = in.readString();
        anchorUserId = in.readString();
        auditStatus = in.readString();
        exhibitionId = in.readString();
        exhibitionName = in.readString();
        exhibitionLogo = in.readString();
        exhibitionCreateTime = in.readString();
        exhibitionPublishState = in.readString();
        // Times are kept as Strings exactly as received; no parsing or time zone handling happens
        // here.
        planEndTime = in.readString();
        planStartTime = in.readString();
        endTime = in.readString();
        startTime = in.readString();
        transcodeStatus = in.readString();
        organizers = in.readString();
        organizersLogo = in.readString();
        // Rebuilds the material list with MaterialsInfo.CREATOR; a list written as null comes back
        // as null rather than empty, so check before iterating.
        materialList = in.createTypedArrayList(MaterialsInfo.CREATOR);
        // readParcelable needs a class loader that can find LanguageModel, because the writer
        // stores the concrete class name; a null title is read back as null.
        businessTitle = in.readParcelable(LanguageModel.class.getClassLoader());
        ownerName = in.readString();
        hostUserName = in.readString();
        // Read the same way as businessTitle, at the position writeToParcel gives it: right after
        // hostUserName.
        businessDesc = in.readParcelable(LanguageModel.class.getClassLoader());
        sourceName = in.readString();
        roomId = in.readString();
        // chatSwitch and praiseSwitch are primitive ints with no presence byte, so an unset value
        // crosses the parcel as 0.
        chatSwitch = in.readInt();
        praiseSwitch = in.readInt();
        // pushStreamTerminalType is the last value in the stream; tagList is not part of this
        // parcel format, so after a round trip it is null even if it was set before writing.
        pushStreamTerminalType = in.readString();
    }

    public String getAnchorUserId() {
        return anchorUserId;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public LanguageModel getBusinessDesc() {
        return businessDesc;
    }

    public LanguageModel getBusinessTitle() {
        return businessTitle;
    }

    public int getChatSwitch() {
        return chatSwitch;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getCoverVideo() {
        return coverVideo;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExhibitionCreateTime() {
        return exhibitionCreateTime;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public String getExhibitionLogo() {
        return exhibitionLogo;
    }

    public String getExhibitionName() {
        return exhibitionName;
    }

    public String getExhibitionPublishState() {
        return exhibitionPublishState;
    }

    public String getHostUserName() {
        return hostUserName;
    }

    /**
     * Maps the live status to the adapter view type: NOT_STARTED gives 0, ONGOING 1, ENDED 2, and
     * null or any other value, such as DRAFT or INIT, gives -1.
     */
    @Override
    public int getItemType() {
        // This check must come first because switching on a null String throws
        // NullPointerException.
        if (liveStatus == null) {
            return -1;
        }
        // 直播状态：NOT_STARTED：未开播 ONGOING:直播中 ENDED:已结束
        switch (liveStatus) {
            case LIVE_STATUS_NOT_STARTED:
                return 0;
            case LIVE_STATUS_ONGOING:
                return 1;
            case LIVE_STATUS_ENDED:
                return 2;
            // Draft, review, failed and any unlisted status all land here and share type -1.
            default:
                return -1;
        }
    }

    /**
     * Wrapper Integer, so null means the value was absent, which is distinct from 0.
     */
    public Integer getIsDelete() {
        return isDelete;
    }

    public String getLiveDesc() {
        return liveDesc;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getLiveName() {
        return liveName;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public List<MaterialsInfo> getMaterialList() {
        return materialList;
    }

    public String getOfflineReason() {
        return offlineReason;
    }

    public String getOrganizers() {
        return organizers;
    }

    public String getOrganizersLogo() {
        return organizersLogo;
    }

    public Integer getOutward() {
        return outward;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getOwnerUserId() {
        return ownerUserId;
    }

    public String getPlanEndTime() {
        return planEndTime;
    }

    public String getPlanStartTime() {
        return planStartTime;
    }

    public Integer getPraise() {
        return praise;
    }

    /**
     * Returns the primitive switch, 0 when never set; unlike getPraise it can never be null.
     */
    public int getPraiseSwitch() {
        return praiseSwitch;
    }

    public String getPublishStatus() {
        return publishStatus;
    }

    public String getPushStreamTerminalType() {
        return pushStreamTerminalType;
    }

    public Integer getReviewable() {
        return reviewable;
    }

    public String getRoomId() {
        return roomId;
    }

    public Integer getShareCount() {
        return shareCount;
    }

    public Integer getShowVisitor() {
        return showVisitor;
    }

    public String getSource() {
        return source;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Filled from the JSON key targetTagListInfos through the SerializedName annotation, not from
     * a key named tagList.
     */
    public List<TagInfo> getTagList() {
        return tagList;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTranscodeStatus() {
        return transcodeStatus;
    }

    /**
     * TextUtils.equals is null-safe, so a null publishStatus yields false; only the exact string
     * PUBLISHED counts, and FORCED_OFFLINE or any other value reads as not published.
     */
    public boolean isPublished() {
        return TextUtils.equals(getPublishStatus(), LIVE_PUBLISH_STATUS_PUBLISHED);
    }

    public void setAnchorUserId(String anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setBusinessDesc(LanguageModel businessDesc) {
        this.businessDesc = businessDesc;
    }

    public void setBusinessTitle(LanguageModel businessTitle) {
        this.businessTitle = businessTitle;
    }

    public void setChatSwitch(int chatSwitch) {
        this.chatSwitch = chatSwitch;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public void setCoverVideo(String coverVideo) {
        this.coverVideo = coverVideo;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExhibitionCreateTime(String exhibitionCreateTime) {
        this.exhibitionCreateTime = exhibitionCreateTime;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setExhibitionLogo(String exhibitionLogo) {
        this.exhibitionLogo = exhibitionLogo;
    }

    public void setExhibitionName(String exhibitionName) {
        this.exhibitionName = exhibitionName;
    }

    public void setExhibitionPublishState(String exhibitionPublishState) {
        this.exhibitionPublishState = exhibitionPublishState;
    }

    public void setHostUserName(String hostUserName) {
        this.hostUserName = hostUserName;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public void setLiveDesc(String liveDesc) {
        this.liveDesc = liveDesc;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    /**
     * getItemType reads this field on every call, so the view type follows the latest value set
     * here.
     */
    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setMaterialList(List<MaterialsInfo> materialList) {
        this.materialList = materialList;
    }

    public void setOfflineReason(String offlineReason) {
        this.offlineReason = offlineReason;
    }

    public void setOrganizers(String organizers) {
        this.organizers = organizers;
    }

    public void setOrganizersLogo(String organizersLogo) {
        this.organizersLogo = organizersLogo;
    }

    public void setOutward(Integer outward) {
        this.outward = outward;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public void setPlanEndTime(String planEndTime) {
        this.planEndTime = planEndTime;
    }

    public void setPlanStartTime(String planStartTime) {
        this.planStartTime = planStartTime;
    }

    public void setPraise(Integer praise) {
        this.praise = praise;
    }

    public void setPraiseSwitch(int praiseSwitch) {
        this.praiseSwitch = praiseSwitch;
    }

    /**
     * isPublished reads this field on every call, so setting it changes that result at once.
     */
    public void setPublishStatus(String publishStatus) {
        this.publishStatus = publishStatus;
    }

    public void setPushStreamTerminalType(String pushStreamTerminalType) {
        this.pushStreamTerminalType = pushStreamTerminalType;
    }

    public void setReviewable(Integer reviewable) {
        this.reviewable = reviewable;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }

    public void setShowVisitor(Integer showVisitor) {
        this.showVisitor = showVisitor;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTagList(List<TagInfo> tagList) {
        this.tagList = tagList;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTranscodeStatus(String transcodeStatus) {
        this.transcodeStatus = transcodeStatus;
    }

    /**
     * Writes fields in the fixed order the Parcel constructor reads them; flags is passed on to
     * the nested LanguageModel writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(liveId);
        dest.writeString(source);
        dest.writeString(liveName);
        dest.writeString(coverPic);
        dest.writeString(coverVideo);
        // Nullable Integers get a presence byte first so the reader can tell null from a real 0.
        if (praise == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(praise);
        }
        if (shareCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(shareCount);
        }
        dest.writeString(liveDesc);
        if (outward == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(outward);
        }
        if (reviewable == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(reviewable);
        }
        if (showVisitor == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(showVisitor);
        }
        dest.writeString(liveStatus);
        dest.writeString(publishStatus);
        dest.writeString(offlineReason);
        if (isDelete == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isDelete);
        }
        dest.writeString(tenantId);
        dest.writeString(ownerId);
        dest.writeString(ownerType);
        dest.writeString(ownerUserId);
        dest.writeString(anchorUserId);
        dest.writeString(auditStatus);
        dest.writeString(exhibitionId);
        dest.writeString(exhibitionName);
        dest.writeString(exhibitionLogo);
        dest.writeString(exhibitionCreateTime);
        dest.writeString(exhibitionPublishState);
        dest.writeString(planEndTime);
        dest.writeString(planStartTime);
        dest.writeString(endTime);
        dest.writeString(startTime);
        dest.writeString(transcodeStatus);
        dest.writeString(organizers);
        dest.writeString(organizersLogo);
        // writeTypedList writes the size and then each element through its own writeToParcel, and
        // writes a negative size for null so the reader returns null.
        dest.writeTypedList(materialList);
        dest.writeParcelable(businessTitle, flags);
        dest.writeString(ownerName);
        dest.writeString(hostUserName);
        dest.writeParcelable(businessDesc, flags);
        dest.writeString(sourceName);
        dest.writeString(roomId);
        // Primitive switches need no presence byte; their default of 0 is written as is.
        dest.writeInt(chatSwitch);
        dest.writeInt(praiseSwitch);
        dest.writeString(pushStreamTerminalType);
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR field, which Android looks up by name to rebuild
     * instances, so renaming or removing it breaks unparcelling.
     */
    public static final Parcelable.Creator<LiveDetail> CREATOR = new Creator<LiveDetail>() {
        @Override
        public LiveDetail createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which must consume exactly the values
            // writeToParcel produced.
            return new LiveDetail(source);
        }

        @Override
        public LiveDetail[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable contract expects
            // for typed array reads.
            return new LiveDetail[size];
        }
    };
}
