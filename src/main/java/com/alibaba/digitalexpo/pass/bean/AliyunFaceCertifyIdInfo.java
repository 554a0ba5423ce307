/*
 * Reply to a face verification init request. code is compared as a string and resultObject can be
 * null, so check both before reading certifyId.
 */
package com.alibaba.digitalexpo.pass.bean;

/**
 * 实人认证初始化结果，code 为 "200" 时 resultObject 中带有 certifyId
 */
public class AliyunFaceCertifyIdInfo
{
    private String code;
    private String message;
    private ResultObject resultObject;

    public String getCode()
    {
        return code;
    }

    public String getMessage()
    {
        return message;
    }

    public ResultObject getResultObject()
    {
        return resultObject;
    }

    public static class ResultObject
    {
        private String certifyId;

        public String getCertifyId()
        {
            return certifyId;
        }
    }
}
