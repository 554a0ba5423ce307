/*
 * Holds seven integer counters for an exhibitor's home page: card exchanges, inquiries, today's
 * and cumulative audience and clicks, and chats. Each getter passes its field through nullToZero,
 * so an unset counter reads as 0. Setters store the value as given, including null.
 */
package com.alibaba.digitalexpo.workspace.home.bean;

public class ExhibitorData {

    /**
     * Card exchange total. Like every field here it stays null until set, but its getter reports
     * 0.
     */
    private Integer exchangeCardTotal;
    /**
     *询盘总数
     */
    private Integer inquiryTotal;
    /**
     *今日观众数
     */
    private Integer todayAudience;
    /**
     *今日点击量
     */
    private Integer todayAudiencePv;
    /**
     *累计观众数
     */
    private Integer totalAudience;
    /**
     *展会累计点击量
     */
    private Integer totalAudiencePv;
    /**
     *总聊天数
     */
    private Integer  totalChat;

    /**
     * Turns null into 0 and returns any other value unchanged, so callers can unbox a getter's
     * result without a null check. For example, a field never set yields 0, and a field set to 5
     * yields 5.
     */
    private Integer nullToZero(Integer params){
        return params ==null?0:params;
    }

    public Integer getExchangeCardTotal() {
        return nullToZero(exchangeCardTotal);
    }

    public Integer getInquiryTotal() {
        return nullToZero(inquiryTotal);
    }

    public Integer getTodayAudience() {
        return nullToZero(todayAudience);
    }

    public Integer getTodayAudiencePv() {
        return nullToZero(todayAudiencePv);
    }

    public Integer getTotalAudience() {
        return nullToZero(totalAudience);
    }

    public Integer getTotalAudiencePv() {
        return nullToZero(totalAudiencePv);
    }

    public Integer getTotalChat() {
        return nullToZero(totalChat);
    }

    /**
     * Setters accept null and apply no range check; a stored null later reads as 0 through the
     * matching getter.
     */
    public void setExchangeCardTotal(Integer exchangeCardTotal) {
        this.exchangeCardTotal = exchangeCardTotal;
    }

    public void setInquiryTotal(Integer inquiryTotal) {
        this.inquiryTotal = inquiryTotal;
    }

    public void setTodayAudience(Integer todayAudience) {
        this.todayAudience = todayAudience;
    }

    public void setTodayAudiencePv(Integer todayAudiencePv) {
        this.todayAudiencePv = todayAudiencePv;
    }

    public void setTotalAudience(Integer totalAudience) {
        this.totalAudience = totalAudience;
    }

    public void setTotalAudiencePv(Integer totalAudiencePv) {
        this.totalAudiencePv = totalAudiencePv;
    }

    public void setTotalChat(Integer totalChat) {
        this.totalChat = totalChat;
    }
}
