/*
 * Holds seven integer counters for a sponsor's home page: today's and cumulative audience, UV and
 * PV, plus the exhibitor total. Every getter routes its field through nullToZero, so missing
 * values read as 0 rather than null. Setters store values exactly as passed.
 */
package com.alibaba.digitalexpo.workspace.home.bean;

public class SponsorData {
    /**
     * 累计参观人数
     */
    private Integer totalAudience;
    /**
     * Today's audience count. As with the other counters, its getter reports 0 while the field is
     * null.
     */
    private Integer todayAudience;
    /**
     * 今日UV
     */
    private Integer todayUv;
    /**
     * 今日PV
     */
    private Integer todayPv;
    /**
     * 累计参展商
     */
    private Integer totalExhibitor;
    /**
     * 累计UV
     */
    private Integer totalUv;
    /**
     * 累计PV
     */
    private Integer totalPv;

    /**
     * Returns 0 for null and the value itself otherwise. For example, an unset todayPv gives 0,
     * and todayPv set to 12 gives 12.
     */
    private Integer nullToZero(Integer params){
        return params ==null?0:params;
    }

    /**
     * Never returns null, so the result can be unboxed or compared with == 0 safely.
     */
    public Integer getTodayAudience() {
        return nullToZero(todayAudience);
    }

    public Integer getTodayPv() {
        return nullToZero(todayPv);
    }

    public Integer getTodayUv() {
        return nullToZero(todayUv);
    }

    public Integer getTotalAudience() {
        return nullToZero(totalAudience);
    }

    public Integer getTotalExhibitor() {
        return nullToZero(totalExhibitor);
    }

    public Integer getTotalPv() {
        return nullToZero(totalPv);
    }

    public Integer getTotalUv() {
        return nullToZero(totalUv);
    }

    /**
     * Null is accepted here; the getter hides it as 0.
     */
    public void setTodayAudience(Integer todayAudience) {
        this.todayAudience = todayAudience;
    }

    public void setTodayPv(Integer todayPv) {
        this.todayPv = todayPv;
    }

    public void setTodayUv(Integer todayUv) {
        this.todayUv = todayUv;
    }

    public void setTotalAudience(Integer totalAudience) {
        this.totalAudience = totalAudience;
    }

    public void setTotalExhibitor(Integer totalExhibitor) {
        this.totalExhibitor = totalExhibitor;
    }

    public void setTotalPv(Integer totalPv) {
        this.totalPv = totalPv;
    }

    public void setTotalUv(Integer totalUv) {
        this.totalUv = totalUv;
    }
}
