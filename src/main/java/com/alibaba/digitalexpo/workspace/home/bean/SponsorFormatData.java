/*
 * Mirrors SponsorData's seven sponsor counters as strings. Getters and setters are plain
 * pass-throughs, so unset fields read as null instead of the 0 that SponsorData's getters supply.
 */
package com.alibaba.digitalexpo.workspace.home.bean;

public class SponsorFormatData {
    /**
     * 累计参观人数
     */
    private String totalAudience;
    /**
     * Today's audience as text. It holds whatever a caller sets, with no formatting applied in
     * this class.
     */
    private String todayAudience;
    /**
     * 今日UV
     */
    private String todayUv;
    /**
     * 今日PV
     */
    private String todayPv;
    /**
     * 累计参展商
     */
    private String totalExhibitor;
    /**
     * 累计UV
     */
    private String totalUv;
    /**
     * 累计PV
     */
    private String totalPv;


    /**
     * Returns null when never set; nothing here defaults it.
     */
    public String getTodayAudience() {
        return todayAudience;
    }

    public String getTodayPv() {
        return todayPv;
    }

    public String getTodayUv() {
        return todayUv;
    }

    public String getTotalAudience() {
        return totalAudience;
    }

    public String getTotalExhibitor() {
        return totalExhibitor;
    }

    public String getTotalPv() {
        return totalPv;
    }

    public String getTotalUv() {
        return totalUv;
    }

    /**
     * Stores the string unchanged, including null or empty values.
     */
    public void setTodayAudience(String todayAudience) {
        this.todayAudience = todayAudience;
    }

    public void setTodayPv(String todayPv) {
        this.todayPv = todayPv;
    }

    public void setTodayUv(String todayUv) {
        this.todayUv = todayUv;
    }

    public void setTotalAudience(String totalAudience) {
        this.totalAudience = totalAudience;
    }

    public void setTotalExhibitor(String totalExhibitor) {
        this.totalExhibitor = totalExhibitor;
    }

    public void setTotalPv(String totalPv) {
        this.totalPv = totalPv;
    }

    public void setTotalUv(String totalUv) {
        this.totalUv = totalUv;
    }
}
