/*
 * Plain holder for one approval record: when it was approved, by whom, and the booth price and
 * deposit, with no logic beyond getters and setters.
 */
package com.alibaba.digitalexpo.workspace.review.bean;

public class ApproveRecordInfo {


    /**
     * 审批时间
     */
    private String approveTime;
    /**
     * 审批人
     */
    private String approver;

    /**
     * 展位价格
     */
    private String boothPrice;
    /**
     * 押金
     */
    private String deposit;


    public String getApproveTime() {
        return approveTime;
    }

    public String getApprover() {
        return approver;
    }

    /**
     * Price and deposit are kept as text, so callers parse them before any arithmetic.
     */
    public String getBoothPrice() {
        return boothPrice;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setApproveTime(String approveTime) {
        this.approveTime = approveTime;
    }

    public void setApprover(String approver) {
        this.approver = approver;
    }

    public void setBoothPrice(String boothPrice) {
        this.boothPrice = boothPrice;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }
}
