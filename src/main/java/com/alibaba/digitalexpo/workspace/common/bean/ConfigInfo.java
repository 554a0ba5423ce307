/*
 * Holds two lists of code-and-label items, one under invest and one under project; each list stays
 * null until it is set.
 */
package com.alibaba.digitalexpo.workspace.common.bean;

import java.util.List;

public class ConfigInfo {
    private List<ConfigItem> invest;
    private List<ConfigItem> project;

    public List<ConfigItem> getInvest() {
        return invest;
    }

    public List<ConfigItem> getProject() {
        return project;
    }

    public void setInvest(List<ConfigItem> invest) {
        this.invest = invest;
    }

    public void setProject(List<ConfigItem> project) {
        this.project = project;
    }
}
