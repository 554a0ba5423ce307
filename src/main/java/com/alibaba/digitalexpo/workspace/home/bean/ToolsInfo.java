/*
 * A label and an icon resource id for one tool tile; resId stays 0 until set.
 */
package com.alibaba.digitalexpo.workspace.home.bean;

/**
 * One tile of the home tool grid: its label and icon.
 */
public class ToolsInfo {
    private String name;
    private int resId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
