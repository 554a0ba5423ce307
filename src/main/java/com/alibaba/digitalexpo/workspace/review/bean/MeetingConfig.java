/*
 * Describes a meeting's configuration as read from JSON: host, identifiers, a type, visibility
 * flags, a set of live stream addresses, a recorded video reference and a list of on-demand
 * playback variants. The top-level class only stores these values, and three static nested beans
 * model the sub-objects. Gson fills each field by its name, except where @SerializedName gives
 * another key. A missing key leaves its field null, or 0 for the int size.
 */
package com.alibaba.digitalexpo.workspace.review.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description: 会议配置信息
 */

public class MeetingConfig {

    private String hostUserId;
    private String hostUserName;
    private String meetingId;
    private MeetingLivingStreamBean meetingLivingStream;
    private MeetingRecordVideoBean meetingRecordVideo;
    /**
     * outward, reviewable and showVisitor are strings, not booleans, so callers must compare them
     * against the exact text the server sends.
     */
    private String outward;
    private String reviewable;
    private String showVisitor;
    private String type;
    /**
     * Holds one entry per playback variant; it is null when the key is absent from the JSON.
     */
    private List<MeetingVodBean> meetingVod;

    public String getHostUserId() {
        return hostUserId;
    }

    public String getHostUserName() {
        return hostUserName;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public MeetingLivingStreamBean getMeetingLivingStream() {
        return meetingLivingStream;
    }

    public MeetingRecordVideoBean getMeetingRecordVideo() {
        return meetingRecordVideo;
    }

    public String getOutward() {
        return outward;
    }

    public String getReviewable() {
        return reviewable;
    }

    public String getShowVisitor() {
        return showVisitor;
    }

    public String getType() {
        return type;
    }

    public List<MeetingVodBean> getMeetingVod() {
        return meetingVod;
    }

    public void setHostUserId(String hostUserId) {
        this.hostUserId = hostUserId;
    }

    public void setHostUserName(String hostUserName) {
        this.hostUserName = hostUserName;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setMeetingRecordVideo(MeetingRecordVideoBean meetingRecordVideo) {
        this.meetingRecordVideo = meetingRecordVideo;
    }

    public void setOutward(String outward) {
        this.outward = outward;
    }

    public void setReviewable(String reviewable) {
        this.reviewable = reviewable;
    }

    public void setShowVisitor(String showVisitor) {
        this.showVisitor = showVisitor;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMeetingLivingStream(MeetingLivingStreamBean meetingLivingStream) {
        this.meetingLivingStream = meetingLivingStream;
    }

    public void setMeetingVod(List<MeetingVodBean> meetingVod) {
        this.meetingVod = meetingVod;
    }

    /**
     * One on-demand playback variant, holding its definition label, duration text, play URL and
     * size.
     */
    public static class MeetingVodBean {

        private String definition;
        private String duration;
        private String playURL;
        /**
         * size is a primitive int, so a missing key leaves 0 rather than null, and a JSON number
         * beyond int range makes Gson fail the parse.
         */
        private int size;

        public String getDefinition() {
            return definition;
        }

        public String getDuration() {
            return duration;
        }

        public String getPlayURL() {
            return playURL;
        }

        public int getSize() {
            return size;
        }

        public void setDefinition(String definition) {
            this.definition = definition;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setPlayURL(String playURL) {
            this.playURL = playURL;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }

    /**
     * Reference to a recorded video, given by its title and video id.
     */
    public static class MeetingRecordVideoBean {
        /**
         * The JSON uses the capitalised keys Title and VideoId; without these annotations Gson
         * would look for title and videoId and leave both null.
         */
        @SerializedName("Title")
        private String title;
        @SerializedName("VideoId")
        private String videoId;

        public String getTitle() {
            return title;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }
    }

    /**
     * Four alternative play addresses for the live stream, stored as artc, flv, m3u8 and rtmp;
     * each is null when the server omits it.
     */
    public static class MeetingLivingStreamBean {

        private String artc;
        private String flv;
        private String m3u8;
        private String rtmp;

        public String getArtc() {
            return artc;
        }

        public String getFlv() {
            return flv;
        }

        public String getM3u8() {
            return m3u8;
        }

        public String getRtmp() {
            return rtmp;
        }

        public void setArtc(String artc) {
            this.artc = artc;
        }

        public void setFlv(String flv) {
            this.flv = flv;
        }

        public void setM3u8(String m3u8) {
            this.m3u8 = m3u8;
        }

        public void setRtmp(String rtmp) {
            this.rtmp = rtmp;
        }
    }
}
