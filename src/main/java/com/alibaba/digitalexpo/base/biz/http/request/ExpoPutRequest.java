/*
 * PUT request that attaches the standard default headers when it is built.
 */
package com.alibaba.digitalexpo.base.biz.http.request;

import app.http.request.PutRequest;

import com.alibaba.digitalexpo.base.biz.http.HttpParam;

public class ExpoPutRequest extends PutRequest {

    public ExpoPutRequest(String url) {
        super(url);
        putHeaderMap(HttpParam.getDefaultHeaders());
    }
}
