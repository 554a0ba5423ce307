/*
 * Read-only pair of live start and end times; with no setters, both read 0 unless filled
 * elsewhere.
 */
package com.alibaba.digitalexpo.workspace.live.bean;

/**
 * 结束直播的结果：开播与下播时间（毫秒）
 */
public class LiveStop {
    private long startTime;
    private long endTime;

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
