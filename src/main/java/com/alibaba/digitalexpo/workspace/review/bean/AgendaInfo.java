/*
 * Holds one meeting agenda entry and moves it between Android components inside a Parcel. The
 * entry has ids, a priority, a delete flag, start and end times as text, a LanguageModel subject
 * and description, and a GuestInfo list. writeToParcel and the Parcel constructor are a pair that
 * must handle the nine values in the same order with matching types, because a Parcel stores no
 * field names. CREATOR is how the platform rebuilds an instance: it hands the Parcel to that
 * constructor.
 */
package com.alibaba.digitalexpo.workspace.review.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.event.StringUtils;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;

import java.util.List;

/**
 * 议程信息
 */
public class AgendaInfo implements Parcelable {


    /**
     * The platform finds this field by its name through reflection when it unparcels the class, so
     * it has to stay public, static and called CREATOR.
     */
    public static final Creator<AgendaInfo> CREATOR = new Creator<AgendaInfo>() {
        @Override
        public AgendaInfo createFromParcel(Parcel source) {
            return new AgendaInfo(source);
        }

        @Override
        public AgendaInfo[] newArray(int size) {
            return new AgendaInfo[size];
        }
    };

    /**
     * 议程主数据id
     */
    private String agendaId;
    /**
     * 会议id
     */
    private String meetingId;
    /**
     * 议程名称
     */
    private LanguageModel subject;
    /**
     * 优先级
     */
    private String priority;
    /**
     * 是否删除标识
     */
    private String isDelete;
    /**
     * 结束时间
     */
    private String endTime;
    /**
     * 开始时间
     */
    private String startTime;
    /**
     * 议程描述
     */
    private LanguageModel description;
    /**
     * 议程--嘉宾信息集合
     */
    private List<GuestInfo> agendaGuestList;


    /**
     * Reads in writeToParcel's order; inserting or moving one read shifts every later value.
     * LanguageModel values load through that class's class loader, and guests are rebuilt one by
     * one with GuestInfo.CREATOR.
     */
    public AgendaInfo(Parcel parcel) {
        agendaId = parcel.readString();
        meetingId = parcel.readString();
        subject = parcel.readParcelable(LanguageModel.class.getClassLoader());
        priority = parcel.readString();
        isDelete = parcel.readString();
        endTime = parcel.readString();
        startTime = parcel.readString();
        description = parcel.readParcelable(LanguageModel.class.getClassLoader());
        agendaGuestList = parcel.createTypedArrayList(GuestInfo.CREATOR);
    }

    public List<GuestInfo> getAgendaGuestList() {
        return agendaGuestList;
    }

    public String getAgendaId() {
        return agendaId;
    }

    public LanguageModel getDescription() {
        return description;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getPriority() {
        return priority;
    }

    public String getStartTime() {
        return startTime;
    }

    public LanguageModel getSubject() {
        return subject;
    }

    public void setAgendaGuestList(List<GuestInfo> agendaGuestList) {
        this.agendaGuestList = agendaGuestList;
    }

    public void setAgendaId(String agendaId) {
        this.agendaId = agendaId;
    }

    public void setDescription(LanguageModel description) {
        this.description = description;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubject(LanguageModel subject) {
        this.subject = subject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A string that StringUtils.isEmpty judges empty is sent as "", so the receiver gets empty
        // text for it; the LanguageModel fields and the guest list are sent unchanged.
        dest.writeString(StringUtils.isEmpty(agendaId) ? "" : agendaId);
        dest.writeString(StringUtils.isEmpty(meetingId) ? "" : meetingId);
        dest.writeParcelable(subject, flags);
        dest.writeString(StringUtils.isEmpty(priority) ? "" : priority);
        dest.writeString(StringUtils.isEmpty(isDelete) ? "" : isDelete);
        dest.writeString(StringUtils.isEmpty(endTime) ? "" : endTime);
        dest.writeString(StringUtils.isEmpty(startTime) ? "" : startTime);
        dest.writeParcelable(description, flags);
        // A null guest list is still recorded by writeTypedList and comes back as null from
        // createTypedArrayList.
        dest.writeTypedList(agendaGuestList);
    }
}
