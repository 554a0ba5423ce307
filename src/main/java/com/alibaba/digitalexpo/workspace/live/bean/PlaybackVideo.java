/*
 * Read-only holder of a playback video URL; there is no setter.
 */
package com.alibaba.digitalexpo.workspace.live.bean;

/**
 * 直播回放视频
 */
public class PlaybackVideo {
    private String url;

    public String getUrl() {
        return url;
    }
}
