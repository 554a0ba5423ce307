/*
 * Read-only holder of the push stream address returned on going live.
 */
package com.alibaba.digitalexpo.workspace.live.bean;

/**
 * 开播返回的推流地址
 */
public class PushStream {
    private String streamResource;

    public String getStreamResource() {
        return streamResource;
    }
}
