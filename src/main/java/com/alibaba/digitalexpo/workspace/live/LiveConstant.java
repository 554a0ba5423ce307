/*
 * Relative API paths for the live-streaming feature: stream status, starting and ending a live
 * broadcast, fetching recorded video, setting replay visibility, and the live list and detail.
 * They hold only paths, with no host.
 */
package com.alibaba.digitalexpo.workspace.live;

public class LiveConstant {
    /**
     * 获取直播流
     */
    public static final String FETCH_STREAM_STATUS = "/api/v2/multimedia/stream/status";

    /**
     * 直播开始
     */
    public static final String FETCH_PUSH_START = "/api/v2/multimedia/live/start";
    /**
     * 直播结束
     */
    public static final String FETCH_PUSH_STOP = "/api/v2/multimedia/live/end";

    /**
     * 录制视频
     */
    public static final String FETCH_VIDEO = "/api/v2/multimedia/stream/video";
    /**
     * 回放可见
     */
    public static final String PUT_PLAYBACK_VISIBLE = "/api/v2/multimedia/live/setLiveReviewable";

    /**
     * 直播列表
     */
    public static final String FETCH_LIVE_LIST = "/api/v2/app/living/list";

    /**
     * 直播详情
     */
    public static final String FETCH_LIVE_DETAIL = "/api/v2/app/living/detail";
}
