/*
 * Immutable pair of a filter state value and its display name, fixed at construction because there
 * are no setters.
 */
package com.alibaba.digitalexpo.workspace.inquiry.bean;

/**
 * One option of an inquiry filter panel: the state value it selects and its shown name.
 */
public class InquiryFilterInfo {
    private String state;
    private String name;

    public InquiryFilterInfo(String state, String name) {
        this.state = state;
        this.name = name;
    }

    public String getState() {
        return this.state;
    }

    public String getName() {
        return this.name;
    }
}
