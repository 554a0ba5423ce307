/*
 * Holds one reception session's identifiers, visitor and exhibitor details, last message, unread
 * count and rank, with a getter and setter for each. It implements Parcelable so that a session
 * can travel in a Bundle, as when a row is opened and handed to the chat screen. The parcel
 * constructor and writeToParcel must move the fields in the same order and with the same types,
 * because a parcel carries no field names.
 */
package com.alibaba.digitalexpo.workspace.im.conversation.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One reception session as the server lists it (field names are its JSON keys), merged with the
 * IM conversation's last message, unread count and rank. messageTimestamp is in seconds.
 */
public class ReceptionConversationInfo implements Parcelable {
    private String appCid;
    private String imChatSessionId;
    private String customImId;
    private String customUserId;
    private String customName;
    private String customHeadImage;
    private String exhibitorId;
    private String exhibitorName;
    private String exhibitorLogo;
    private String customServiceName;
    private String message;
    private String messageId;
    /**
     * In seconds, unlike the millisecond sendTimestamp of SystemConversationInfo; at 0 the list
     * row shows no date.
     */
    private long messageTimestamp;
    /**
     * Summed across sessions to give a tab's unread total.
     */
    private int unread;
    private int rank;

    /**
     * The no-argument constructor lets an instance be built field by field, since the other
     * constructor requires a Parcel.
     */
    public ReceptionConversationInfo() {
    }

    public String getAppCid() {
        return appCid;
    }

    public void setAppCid(String appCid) {
        this.appCid = appCid;
    }

    public String getImChatSessionId() {
        return imChatSessionId;
    }

    public void setImChatSessionId(String imChatSessionId) {
        this.imChatSessionId = imChatSessionId;
    }

    public String getCustomImId() {
        return customImId;
    }

    public void setCustomImId(String customImId) {
        this.customImId = customImId;
    }

    public String getCustomUserId() {
        return customUserId;
    }

    public void setCustomUserId(String customUserId) {
        this.customUserId = customUserId;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getCustomHeadImage() {
        return customHeadImage;
    }

    public void setCustomHeadImage(String customHeadImage) {
        this.customHeadImage = customHeadImage;
    }

    public String getExhibitorId() {
        return exhibitorId;
    }

    public void setExhibitorId(String exhibitorId) {
        this.exhibitorId = exhibitorId;
    }

    public String getExhibitorName() {
        return exhibitorName;
    }

    public void setExhibitorName(String exhibitorName) {
        this.exhibitorName = exhibitorName;
    }

    public String getExhibitorLogo() {
        return exhibitorLogo;
    }

    public void setExhibitorLogo(String exhibitorLogo) {
        this.exhibitorLogo = exhibitorLogo;
    }

    public String getCustomServiceName() {
        return customServiceName;
    }

    public void setCustomServiceName(String customServiceName) {
        this.customServiceName = customServiceName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public long getMessageTimestamp() {
        return messageTimestamp;
    }

    public void setMessageTimestamp(long messageTimestamp) {
        this.messageTimestamp = messageTimestamp;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; a field added to one
     * side but not the other shifts every later value.
     */
    protected ReceptionConversationInfo(Parcel in) {
        appCid = in.readString();
        imChatSessionId = in.readString();
        customImId = in.readString();
        customUserId = in.readString();
        customName = in.readString();
        customHeadImage = in.readString();
        exhibitorId = in.readString();
        exhibitorName = in.readString();
        exhibitorLogo = in.readString();
        customServiceName = in.readString();
        message = in.readString();
        messageId = in.readString();
        // Read as a long, and the two counters as ints, matching the writeLong and writeInt calls.
        messageTimestamp = in.readLong();
        unread = in.readInt();
        rank = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null; writeString and readString carry null through unchanged.
        dest.writeString(appCid);
        dest.writeString(imChatSessionId);
        dest.writeString(customImId);
        dest.writeString(customUserId);
        dest.writeString(customName);
        dest.writeString(customHeadImage);
        dest.writeString(exhibitorId);
        dest.writeString(exhibitorName);
        dest.writeString(exhibitorLogo);
        dest.writeString(customServiceName);
        dest.writeString(message);
        dest.writeString(messageId);
        dest.writeLong(messageTimestamp);
        dest.writeInt(unread);
        dest.writeInt(rank);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Creator<ReceptionConversationInfo> CREATOR = new Creator<ReceptionConversationInfo>() {
        @Override
        public ReceptionConversationInfo createFromParcel(Parcel in) {
            return new ReceptionConversationInfo(in);
        }

        @Override
        public ReceptionConversationInfo[] newArray(int size) {
            // Used when the framework unparcels an array of these.
            return new ReceptionConversationInfo[size];
        }
    };
}
