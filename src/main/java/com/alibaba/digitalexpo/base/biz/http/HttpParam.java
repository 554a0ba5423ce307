/*
 * Builds the header map sent with every request from current session and device state. Each call
 * returns a new HashMap read at that moment, so a changed token, brand or language is picked up by
 * the next request. The device id and tenant headers are added only when their values are
 * non-empty; the other four headers are always present.
 */
package com.alibaba.digitalexpo.base.biz.http;

import android.text.TextUtils;

import app.session.UserSession;
import app.event.StringUtils;
import app.common.LanguageHelper;
import app.util.system.DeviceIdUtil;
import app.fileio.FileUtils;

import com.alibaba.digitalexpo.base.BaseApp;
import com.alibaba.digitalexpo.base.biz.bean.BrandInfo;

import java.util.HashMap;
import java.util.Map;

public class HttpParam {

    /**
     * Filled from the session brand id, and only when that id is non-empty.
     */
    public static final String HEADER_TENANT_ID = "X-Ca-Tenant-Id";
    /**
     * 展会id
     * */
    public static final String PARAM_KEY_EXHIBITION = "X-Ca-Exhibition-Id";

    public static final String PARAM_KEY_AUTHORIZATION = "authorization";
    //authorization失效
    public static final int AUTHORIZATION_INVALIDATION_CODE = 5014;
    /**
     * 发起流程服务异常错误码
     * */
    public static final String FLOW_TASK_ERROR_CODE = "CALL_AUDIT_FLOW_ERROR";
    /**
     * 审核流程业务错误码
     * */
    public static final String FLOW_TASK_BUSINESS_CODE = "BUSINESS_TASK_RE_AUDIT";

    /**
     * 客户端类型(头信息)
     * */
    public static final String PARAM_DEVICE_TYPE = "deviceType";
    /**
     * 客户端设备id(头信息)
     * */
    public static final String PARAM_DEVICE_ID = "deviceId";
    /**
     * 客户端版本号(头信息)
     * */
    public static final String PARAM_CLIENT_VERSION = "clientVersion";
    /**
     * 语言类型(头信息)
     * */
    public static final String PARAM_KEY_LANGUAGE = "X-Access-Lang";

    /**
     * authorization is put even when the session returns null, since HashMap accepts null values;
     * deviceType is always the fixed client string.
     */
    public static Map<String, String> getDefaultHeaders() {
        Map<String, String> headers = new HashMap<>();
        //token
        headers.put(PARAM_KEY_AUTHORIZATION, UserSession.getInstance().getAuthorization());
        //设备类型
        headers.put(PARAM_DEVICE_TYPE, "EMPLOYEE_APP_ANDROID");
        //设备id
        String deviceId = DeviceIdUtil.getDeviceId(BaseApp.getContext());
        // An empty or missing device id leaves the deviceId header out entirely.
        if (StringUtils.isNotEmpty(deviceId)) {
            headers.put(PARAM_DEVICE_ID, deviceId);
        }
        //版本号
        headers.put(PARAM_CLIENT_VERSION, FileUtils.getVersionName(BaseApp.getContext()));

        BrandInfo brandInfo = UserSession.getInstance().getBrandInfo();
        // A null brand or an empty brand id both skip the tenant header.
        if (brandInfo != null && StringUtils.isNotEmpty(brandInfo.getBrandId())) {
            headers.put(HEADER_TENANT_ID, brandInfo.getBrandId());
        }

        // Only the exact value "en" maps to "en-us"; anything else, including null
        // (TextUtils.equals tolerates it) or "en-GB", falls back to "zh-cn".
        headers.put(HttpParam.PARAM_KEY_LANGUAGE, TextUtils.equals(LanguageHelper.getLanguage(), "en") ? "en-us" : "zh-cn");

        return headers;
    }
}
