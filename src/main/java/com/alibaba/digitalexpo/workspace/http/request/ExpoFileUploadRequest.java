/*
 * Builds a file-upload request for a URL, adding the default headers from HttpParam once the base
 * constructor has run.
 */
package com.alibaba.digitalexpo.workspace.http.request;

import com.alibaba.digitalexpo.base.http.request.FileUploadRequest;
import com.alibaba.digitalexpo.workspace.http.HttpParam;

public class ExpoFileUploadRequest extends FileUploadRequest {

    public ExpoFileUploadRequest(String url) {
        super(url);
        putHeaderMap(HttpParam.getDefaultHeaders());
    }
}
