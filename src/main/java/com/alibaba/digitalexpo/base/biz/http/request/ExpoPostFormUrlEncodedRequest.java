/*
 * Form-encoded POST request whose default headers are captured once, at construction time.
 */
package com.alibaba.digitalexpo.base.biz.http.request;

import app.http.request.FormRequest;

import com.alibaba.digitalexpo.base.biz.http.HttpParam;

public class ExpoPostFormUrlEncodedRequest extends FormRequest {

    public ExpoPostFormUrlEncodedRequest(String url) {
        super(url);
        putHeaderMap(HttpParam.getDefaultHeaders());
    }
}
