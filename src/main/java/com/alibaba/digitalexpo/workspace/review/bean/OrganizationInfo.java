/*
 * Holds an organization's legal entity, tenant and user ids plus a list of labelled data items.
 * Each item carries a code, a multilingual label and a value of any type.
 */
package com.alibaba.digitalexpo.workspace.review.bean;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;

import java.util.List;

/**
 * @Description: 组织信息
 */

public class OrganizationInfo {

    private String legalEntityId;
    private String tenantId;
    private String userId;
    /**
     * May be null when the key is absent; each item is looked up by its code.
     */
    private List<ItemBean> dataItemList;

    public List<ItemBean> getDataItemList() {
        return dataItemList;
    }

    public String getLegalEntityId() {
        return legalEntityId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getUserId() {
        return userId;
    }

    public void setDataItemList(List<ItemBean> dataItemList) {
        this.dataItemList = dataItemList;
    }

    public void setLegalEntityId(String legalEntityId) {
        this.legalEntityId = legalEntityId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static class ItemBean {

        private String code;
        private LanguageModel label;
        /**
         * value is declared as Object, so Gson's default mapping gives a String, Double, Boolean,
         * list or map depending on the JSON. For example, 5 arrives as 5.0, so callers must check
         * the type before casting.
         */
        private Object value;

        public String getCode() {
            return code;
        }

        public LanguageModel getLabel() {
            return label;
        }

        public Object getValue() {
            return value;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setLabel(LanguageModel label) {
            this.label = label;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }
}
