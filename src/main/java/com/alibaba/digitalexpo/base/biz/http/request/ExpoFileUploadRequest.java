/*
 * Multipart-style POST request for uploads that carries the standard default headers from its
 * constructor.
 */
package com.alibaba.digitalexpo.base.biz.http.request;

import app.http.request.PostRequest;

import com.alibaba.digitalexpo.base.biz.http.HttpParam;

public class ExpoFileUploadRequest extends PostRequest {

    public ExpoFileUploadRequest(String url) {
        super(url);
        putHeaderMap(HttpParam.getDefaultHeaders());
    }
}
