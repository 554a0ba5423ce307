/*
 * Describes one review case: its audit state and result, trigger, case and target ids, creation
 * time, the list of NodeInfo steps and a nested ContextValuesBean of business details. The outer
 * class only stores values through getters and setters. The nested bean can also be written to and
 * rebuilt from an Android Parcel, using a fixed field order shared by its constructor and
 * writeToParcel. Unset fields stay null.
 */
package com.alibaba.digitalexpo.workspace.review.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;

import java.util.List;

public class ReviewFlowInfo {
    private String auditResult;
    private String auditState;
    private String businessTrigger;
    private String caseId;
    private ContextValuesBean contextValues;
    private String createTime;
    private List<NodeInfo> nodes;
    /**
     * Through Gson, reading fills this field from either the "tagetId" or the "targetId" JSON key.
     * Writing emits only the primary name, "tagetId", so output JSON carries that key rather than
     * "targetId".
     */
    @SerializedName(value = "tagetId", alternate = {"targetId"})
    private String targetId;
    private String targetType;

    public String getAuditResult() {
        return this.auditResult;
    }

    public String getAuditState() {
        return this.auditState;
    }

    public String getBusinessTrigger() {
        return this.businessTrigger;
    }

    public String getCaseId() {
        return this.caseId;
    }

    public ContextValuesBean getContextValues() {
        return this.contextValues;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public List<NodeInfo> getNodes() {
        return this.nodes;
    }

    public String getTargetId() {
        return this.targetId;
    }

    public String getTargetType() {
        return this.targetType;
    }

    public void setAuditResult(String auditResult) {
        this.auditResult = auditResult;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public void setBusinessTrigger(String businessTrigger) {
        this.businessTrigger = businessTrigger;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public void setContextValues(ContextValuesBean contextValues) {
        this.contextValues = contextValues;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setNodes(List<NodeInfo> nodes) {
        this.nodes = nodes;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    /**
     * Unlike its outer class, this bean is Parcelable and can cross Android component boundaries.
     * Its only constructor reads a Parcel, so every instance is built from one.
     */
    public static class ContextValuesBean implements Parcelable {
        /**
         * Android locates this static CREATOR field by name to unparcel the bean. Renaming it or
         * making it non-public stops instances from being restored.
         */
        public static final Creator<ContextValuesBean> CREATOR = new Creator<ContextValuesBean>() {
            @Override
            public ContextValuesBean createFromParcel(Parcel source) {
                return new ContextValuesBean(source);
            }

            // Returns an array of the requested size whose slots all start as null.
            @Override
            public ContextValuesBean[] newArray(int size) {
                return new ContextValuesBean[size];
            }
        };
        private String bizName;
        private String businessId;
        private String businessOwnerId;
        private LanguageModel businessTitle;
        private String businessType;
        private String exhibitionId;
        private LanguageModel exhibitionName;
        private String rootUserId;
        /**
         * Shares its name with the outer class's targetId and targetType, but nothing here keeps
         * the two in sync.
         */
        private String targetId;
        private String targetType;
        private String trigger;

        /**
         * Zero means the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them: targetId, bizName,
         * businessTitle, businessId, targetType, trigger, businessType, businessOwnerId,
         * rootUserId, exhibitionId, exhibitionName. Moving, adding or removing a read on one side
         * without the other shifts every later value into the wrong field.
         */
        public ContextValuesBean(Parcel in) {
            this.targetId = in.readString();
            this.bizName = in.readString();
            // LanguageModel's class loader is passed so the nested Parcelable can be rebuilt. A
            // null written on the other side comes back as null.
            this.businessTitle = (LanguageModel) in.readParcelable(LanguageModel.class.getClassLoader());
            this.businessId = in.readString();
            this.targetType = in.readString();
            this.trigger = in.readString();
            this.businessType = in.readString();
            this.businessOwnerId = in.readString();
            this.rootUserId = in.readString();
            this.exhibitionId = in.readString();
            this.exhibitionName = (LanguageModel) in.readParcelable(LanguageModel.class.getClassLoader());
        }

        /**
         * Writes the eleven fields in the same sequence the Parcel constructor reads them. The
         * flags are passed on unchanged to both nested LanguageModel values.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.targetId);
            dest.writeString(this.bizName);
            dest.writeParcelable(this.businessTitle, flags);
            dest.writeString(this.businessId);
            dest.writeString(this.targetType);
            dest.writeString(this.trigger);
            dest.writeString(this.businessType);
            dest.writeString(this.businessOwnerId);
            dest.writeString(this.rootUserId);
            dest.writeString(this.exhibitionId);
            dest.writeParcelable(this.exhibitionName, flags);
        }

        public String getBizName() {
            return this.bizName;
        }

        public String getBusinessId() {
            return this.businessId;
        }

        public String getBusinessOwnerId() {
            return this.businessOwnerId;
        }

        public LanguageModel getBusinessTitle() {
            return this.businessTitle;
        }

        public String getBusinessType() {
            return this.businessType;
        }

        public String getExhibitionId() {
            return this.exhibitionId;
        }

        public LanguageModel getExhibitionName() {
            return this.exhibitionName;
        }

        public String getRootUserId() {
            return this.rootUserId;
        }

        public String getTargetId() {
            return this.targetId;
        }

        public String getTargetType() {
            return this.targetType;
        }

        public String getTrigger() {
            return this.trigger;
        }

        public void setBizName(String bizName) {
            this.bizName = bizName;
        }

        public void setBusinessId(String businessId) {
            this.businessId = businessId;
        }

        public void setBusinessOwnerId(String businessOwnerId) {
            this.businessOwnerId = businessOwnerId;
        }

        public void setBusinessTitle(LanguageModel businessTitle) {
            this.businessTitle = businessTitle;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public void setExhibitionId(String exhibitionId) {
            this.exhibitionId = exhibitionId;
        }

        public void setExhibitionName(LanguageModel exhibitionName) {
            this.exhibitionName = exhibitionName;
        }

        public void setRootUserId(String rootUserId) {
            this.rootUserId = rootUserId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public void setTargetType(String targetType) {
            this.targetType = targetType;
        }

        public void setTrigger(String trigger) {
            this.trigger = trigger;
        }
    }
}
