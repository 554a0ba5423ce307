/*
 * Envelope of one API reply: a success flag, a numeric errCode, a text errorMsg, a string
 * resultCode and the typed payload. The fields have no setters, so they are filled reflectively or
 * stay at their defaults.
 */
package com.alibaba.digitalexpo.base.http.response;

/**
 * 接口返回的统一结构，resultInfo 为业务数据。
 */
public class BaseResponse<T> {

    private boolean success;
    /**
     * Business error code, e.g. 5014 when the authorization is no longer valid.
     */
    private int errCode;
    private String errorMsg;
    private String resultCode;
    private T resultInfo;

    public boolean isSuccess() {
        return success;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getResultCode() {
        return resultCode;
    }

    public T getResultInfo() {
        return resultInfo;
    }
}
