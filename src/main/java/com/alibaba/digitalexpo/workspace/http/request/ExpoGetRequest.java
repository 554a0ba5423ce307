/*
 * Builds a GET request for a URL and adds the default headers from HttpParam after the base
 * constructor.
 */
package com.alibaba.digitalexpo.workspace.http.request;

import com.alibaba.digitalexpo.base.http.request.GetRequest;
import com.alibaba.digitalexpo.workspace.http.HttpParam;

public class ExpoGetRequest extends GetRequest {

    public ExpoGetRequest(String url) {
        super(url);
        putHeaderMap(HttpParam.getDefaultHeaders());
    }
}
