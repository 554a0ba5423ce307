/*
 * Pairs a business status with a stream status for one live stream, both as plain Strings, and
 * names a set of status values as String constants.
 */
package com.alibaba.digitalexpo.workspace.live.bean;

/**
 * 直播流状态
 */
public class LiveStreamStatus {
    /**
     * Both fields are free-form Strings; compare them with the STATUS_ constants using equals or
     * TextUtils.equals, since == on Strings compares references.
     */
    private String businessStatus;
    private String streamStatus;

    public String getBusinessStatus() {
        return businessStatus;
    }

    public String getStreamStatus() {
        return streamStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public void setStreamStatus(String streamStatus) {
        this.streamStatus = streamStatus;
    }

    /**
     * NORMAL - 正常
     */
    public static final String STATUS_NORMAL = "NORMAL";
    /**
     * INTERRUPTED - 中断
     */
    public static final String STATUS_INTERRUPTED = "INTERRUPTED";
    /**
     * ENDED - 结束
     */
    public static final String STATUS_ENDED = "ENDED";
    /**
     * FORBID - 禁播
     */
    public static final String STATUS_FORBID = "FORBID";
    /**
     * INITIAL - 初始
     */
    public static final String STATUS_INITIAL = "INITIAL";
    /**
     * UNKNOWN - 未知
     */
    public static final String STATUS_UNKNOWN = "UNKNOWN";
}
