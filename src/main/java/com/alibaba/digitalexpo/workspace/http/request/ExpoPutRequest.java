/*
 * Builds a PUT request for a URL and adds the default headers from HttpParam after the base
 * constructor.
 */
package com.alibaba.digitalexpo.workspace.http.request;

import com.alibaba.digitalexpo.base.http.request.PutRequest;
import com.alibaba.digitalexpo.workspace.http.HttpParam;

public class ExpoPutRequest extends PutRequest {

    public ExpoPutRequest(String url) {
        super(url);
        putHeaderMap(HttpParam.getDefaultHeaders());
    }
}
