/*
 * Builds a raw-body POST request for a URL and adds the default headers from HttpParam after the
 * base constructor.
 */
package com.alibaba.digitalexpo.workspace.http.request;

import com.alibaba.digitalexpo.base.http.request.PostRawRequest;
import com.alibaba.digitalexpo.workspace.http.HttpParam;

public class ExpoRawRequest extends PostRawRequest {

    public ExpoRawRequest(String url) {
        super(url);
        putHeaderMap(HttpParam.getDefaultHeaders());
    }
}
