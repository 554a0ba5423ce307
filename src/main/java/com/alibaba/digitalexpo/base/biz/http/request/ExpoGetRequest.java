/*
 * GET request that attaches the standard default headers, read from the session when constructed.
 */
package com.alibaba.digitalexpo.base.biz.http.request;

import app.http.request.GetRequest;

import com.alibaba.digitalexpo.base.biz.http.HttpParam;

public class ExpoGetRequest extends GetRequest {

    public ExpoGetRequest(String url) {
        super(url);

        putHeaderMap(HttpParam.getDefaultHeaders());
    }
}
