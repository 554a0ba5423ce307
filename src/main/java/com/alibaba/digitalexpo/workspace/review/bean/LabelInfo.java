/*
 * Mutable holder of one label name; getName returns null until setName is called.
 */
package com.alibaba.digitalexpo.workspace.review.bean;

/**
 * One label shown by LabelLayout: only its display name.
 */
public class LabelInfo {
    private String name;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
