/*
 * Raw-body request that attaches the standard default headers when it is built.
 */
package com.alibaba.digitalexpo.base.biz.http.request;

import app.http.request.RawRequest;

import com.alibaba.digitalexpo.base.biz.http.HttpParam;

public class ExpoRawRequest extends RawRequest {
    public ExpoRawRequest(String url) {
        super(url);
        putHeaderMap(HttpParam.getDefaultHeaders());
    }
}
