/*
 * Holds the counters for one live session: comments, online viewers, likes, page views and unique
 * visitors. Every value is a String, so nothing here parses or validates numbers.
 */
package com.alibaba.digitalexpo.workspace.live.bean;

/**
 * 直播相关统计数据
 */
public class LiveStatistics {
    /**
     * 评论数
     */
    private String messages;
    /**
     * 在线人数
     */
    private String outbreak;
    /**
     * 点赞数
     */
    private String praise;
    /**
     * 总访问量（PV）
     */
    private String pv;

    /**
     * 独立访客数（UV）
     */
    private String uv;

    /**
     * Values come back as stored, so callers that add or compare counts must parse them and handle
     * null or non-numeric text.
     */
    public String getMessages() {
        return messages;
    }

    public String getOutbreak() {
        return outbreak;
    }

    public String getPraise() {
        return praise;
    }

    public String getPv() {
        return pv;
    }

    public String getUv() {
        return uv;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public void setOutbreak(String outbreak) {
        this.outbreak = outbreak;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public void setUv(String uv) {
        this.uv = uv;
    }
}
