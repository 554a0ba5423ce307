/*
 * Carries the identifiers and state of one flow task as plain strings, with one getter and one
 * setter per field. Nothing here validates or converts the values, so a field that was never set
 * reads back as null.
 */
package com.alibaba.digitalexpo.workspace.review.bean;

/**
 * @Description: 流程任务信息
 */

public class FlowTaskInfo {
    private String businessId;
    /**
     * context is held as one opaque string; this class neither parses nor checks what it contains.
     */
    private String context;
    private String mainId;
    private String mainType;
    private String nodeId;
    private String processId;
    /**
     * state is free text rather than an enum, so callers must compare it as a string against the
     * exact value the source sends.
     */
    private String state;
    private String taskId;

    public String getBusinessId() {
        return businessId;
    }

    public String getContext() {
        return context;
    }

    public String getMainId() {
        return mainId;
    }

    public String getMainType() {
        return mainType;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getProcessId() {
        return processId;
    }

    public String getState() {
        return state;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
