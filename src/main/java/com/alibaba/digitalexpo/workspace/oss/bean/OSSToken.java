/*
 * Immutable credential bundle: all four values are final and set once by the constructor, so
 * changing any of them means building a new instance. The getters only return the stored values.
 */
package com.alibaba.digitalexpo.workspace.oss.bean;

/**
 * OSS 访问凭证：服务地址、AccessKey 与存储空间
 */
public class OSSToken {
    private final String endPoint;
    private final String ak;
    private final String sk;
    private final String bucket;

    public OSSToken(String endPoint, String ak, String sk, String bucket) {
        this.endPoint = endPoint;
        this.ak = ak;
        this.sk = sk;
        this.bucket = bucket;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getAk() {
        return ak;
    }

    public String getSk() {
        return sk;
    }

    public String getBucket() {
        return bucket;
    }
}
