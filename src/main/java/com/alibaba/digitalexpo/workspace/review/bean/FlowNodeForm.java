/*
 * Holds a flow node's form data as two separate lists of ApproveItemInfo entries; each list is
 * read and replaced whole through its getter and setter, and either may be null.
 */
package com.alibaba.digitalexpo.workspace.review.bean;

import java.util.ArrayList;

/**
 * @Description: 流程节点表单数据
 */

public class FlowNodeForm {
    private ArrayList<ApproveItemInfo> group1;
    private ArrayList<ApproveItemInfo> group2;

    public ArrayList<ApproveItemInfo> getGroup1() {
        return group1;
    }

    public ArrayList<ApproveItemInfo> getGroup2() {
        return group2;
    }

    public void setGroup1(ArrayList<ApproveItemInfo> group1) {
        this.group1 = group1;
    }

    public void setGroup2(ArrayList<ApproveItemInfo> group2) {
        this.group2 = group2;
    }
}
