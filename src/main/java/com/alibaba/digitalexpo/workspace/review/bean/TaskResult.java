/*
 * Records the outcome of processing one review task: business, node and process ids, a message and
 * a success flag. Every member is a plain getter or setter.
 */
package com.alibaba.digitalexpo.workspace.review.bean;

public class TaskResult {
    private String businessId;
    private String message;
    private String nodeId;
    private String processId;
    /**
     * A primitive boolean, so it reads false until it is set. An unset result therefore cannot be
     * told apart from a failed one.
     */
    private boolean processResult;

    public String getBusinessId() {
        return this.businessId;
    }

    public String getMessage() {
        return this.message;
    }

    public String getNodeId() {
        return this.nodeId;
    }

    public String getProcessId() {
        return this.processId;
    }

    public boolean isProcessResult() {
        return this.processResult;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setProcessResult(boolean processResult) {
        this.processResult = processResult;
    }
}
