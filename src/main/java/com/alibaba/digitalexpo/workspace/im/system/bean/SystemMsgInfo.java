/*
 * Carries one system message between screens as a Parcelable: the no-arg constructor and setters
 * fill it, writeToParcel flattens the six fields and CREATOR rebuilds them through the Parcel
 * constructor. The write order (msgId, title, content, exhibitionName, exhibitionLogo,
 * sendTimestamp) must match the read order exactly, because a Parcel stores values by position,
 * not by name. Moving or adding a field on one side only shifts every later value into the wrong
 * field.
 */
package com.alibaba.digitalexpo.workspace.im.system.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One system message (field names are the server's JSON keys); sendTimestamp is in ms.
 */
public class SystemMsgInfo implements Parcelable {
    private String msgId;
    private String title;
    private String content;
    private String exhibitionName;
    private String exhibitionLogo;
    private long sendTimestamp;

    public SystemMsgInfo() {
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExhibitionName() {
        return exhibitionName;
    }

    public void setExhibitionName(String exhibitionName) {
        this.exhibitionName = exhibitionName;
    }

    public String getExhibitionLogo() {
        return exhibitionLogo;
    }

    public void setExhibitionLogo(String exhibitionLogo) {
        this.exhibitionLogo = exhibitionLogo;
    }

    public long getSendTimestamp() {
        return sendTimestamp;
    }

    public void setSendTimestamp(long sendTimestamp) {
        this.sendTimestamp = sendTimestamp;
    }

    /**
     * Reads back in the same order writeToParcel wrote; a null String written there reads back as
     * null.
     */
    protected SystemMsgInfo(Parcel in) {
        msgId = in.readString();
        title = in.readString();
        content = in.readString();
        exhibitionName = in.readString();
        exhibitionLogo = in.readString();
        sendTimestamp = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msgId);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(exhibitionName);
        dest.writeString(exhibitionLogo);
        dest.writeLong(sendTimestamp);
    }

    @Override
    public int describeContents() {
        // Zero, since none of the fields is a file descriptor.
        return 0;
    }

    /**
     * The platform calls this to unparcel instances, for example from Intent extras; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<SystemMsgInfo> CREATOR = new Creator<SystemMsgInfo>() {
        @Override
        public SystemMsgInfo createFromParcel(Parcel in) {
            return new SystemMsgInfo(in);
        }

        @Override
        public SystemMsgInfo[] newArray(int size) {
            return new SystemMsgInfo[size];
        }
    };
}
