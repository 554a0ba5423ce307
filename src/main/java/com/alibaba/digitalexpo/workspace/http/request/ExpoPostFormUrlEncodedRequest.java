/*
 * Builds a form-URL-encoded POST request for a URL and adds the default headers from HttpParam
 * after the base constructor runs.
 */
package com.alibaba.digitalexpo.workspace.http.request;

import com.alibaba.digitalexpo.base.http.request.PostFormUrlEncodedRequest;
import com.alibaba.digitalexpo.workspace.http.HttpParam;

public class ExpoPostFormUrlEncodedRequest extends PostFormUrlEncodedRequest {

  public ExpoPostFormUrlEncodedRequest(String url) {
    super(url);
    putHeaderMap(HttpParam.getDefaultHeaders());
  }
}
