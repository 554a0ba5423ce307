/*
 * Carries the same seven exhibitor counters as ExhibitorData, but typed as strings. Getters and
 * setters pass values straight through with no null handling, so an unset field reads as null, not
 * "0". No conversion from the integer class happens here; whatever text a caller sets is what it
 * gets back.
 */
package com.alibaba.digitalexpo.workspace.home.bean;

/**
 * @description: 首页数据
 */
public class ExhibitorFormatData {

    /**
     * Card exchange total as text. Unlike the integer version, nothing here substitutes a default
     * for null.
     */
    private String exchangeCardTotal;
    /**
     *询盘总数
     */
    private String inquiryTotal;
    /**
     *今日观众数
     */
    private String todayAudience;
    /**
     *今日点击量
     */
    private String todayAudiencePv;
    /**
     *累计观众数
     */
    private String totalAudience;
    /**
     *展会累计点击量
     */
    private String totalAudiencePv;
    /**
     *总聊天数
     */
    private String  totalChat;

    /**
     * Returns the stored string directly, so it is null when never set; callers that display it
     * must handle that case themselves.
     */
    public String getExchangeCardTotal() {
        return exchangeCardTotal;
    }

    public String getInquiryTotal() {
        return inquiryTotal;
    }

    public String getTodayAudience() {
        return todayAudience;
    }

    public String getTodayAudiencePv() {
        return todayAudiencePv;
    }

    public String getTotalAudience() {
        return totalAudience;
    }

    public String getTotalAudiencePv() {
        return totalAudiencePv;
    }

    public String getTotalChat() {
        return totalChat;
    }

    /**
     * Stores any string, including null or empty, without parsing or validation.
     */
    public void setExchangeCardTotal(String exchangeCardTotal) {
        this.exchangeCardTotal = exchangeCardTotal;
    }

    public void setInquiryTotal(String inquiryTotal) {
        this.inquiryTotal = inquiryTotal;
    }

    public void setTodayAudience(String todayAudience) {
        this.todayAudience = todayAudience;
    }

    public void setTodayAudiencePv(String todayAudiencePv) {
        this.todayAudiencePv = todayAudiencePv;
    }

    public void setTotalAudience(String totalAudience) {
        this.totalAudience = totalAudience;
    }

    public void setTotalAudiencePv(String totalAudiencePv) {
        this.totalAudiencePv = totalAudiencePv;
    }

    public void setTotalChat(String totalChat) {
        this.totalChat = totalChat;
    }
}
