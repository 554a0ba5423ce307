/*
 * Holds the customer-service contact linked to a user within a tenant, with a getter and setter
 * per field and no logic.
 */
package com.alibaba.digitalexpo.base.biz.bean;

public class CustomerInfo {
    private String customerServiceId;
    private String customerServiceName;
    /**
     * Typed as Object, so the stored value comes back uncast and callers must check its runtime
     * type before use.
     */
    private Object customerServiceNumber;
    /**
     * A primitive int that reads 0 until set; this class attaches no meaning to its values.
     */
    private int isAudienceReceive;
    /**
     * An id string kept exactly as set; this class never reads it.
     */
    private String relId;
    private String tenantId;
    private String userId;

    public String getCustomerServiceId() {
        return this.customerServiceId;
    }

    public String getCustomerServiceName() {
        return this.customerServiceName;
    }

    public Object getCustomerServiceNumber() {
        return this.customerServiceNumber;
    }

    /**
     * Returns the raw int; any flag meaning is decided by callers.
     */
    public int getIsAudienceReceive() {
        return this.isAudienceReceive;
    }

    public String getRelId() {
        return this.relId;
    }

    public String getTenantId() {
        return this.tenantId;
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * Setters store values as passed, null included, without checks.
     */
    public void setCustomerServiceId(String customerServiceId) {
        this.customerServiceId = customerServiceId;
    }

    public void setCustomerServiceName(String customerServiceName) {
        this.customerServiceName = customerServiceName;
    }

    public void setCustomerServiceNumber(Object customerServiceNumber) {
        this.customerServiceNumber = customerServiceNumber;
    }

    public void setIsAudienceReceive(int isAudienceReceive) {
        this.isAudienceReceive = isAudienceReceive;
    }

    public void setRelId(String relId) {
        this.relId = relId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
