/*
 * Holds request header names and the token-expiry code, and builds the default header map from the
 * stored token, device id, app version, current brand and UI language. The map is rebuilt on every
 * call, so a change of brand or language shows up in the next request's headers.
 */
package com.alibaba.digitalexpo.workspace.http;

import android.text.TextUtils;

import com.alibaba.digitalexpo.base.BaseApp;
import app.common.LanguageHelper;
import app.fileio.FileUtils;
import app.util.system.DeviceIdUtil;
import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;
import com.alibaba.digitalexpo.workspace.manager.AccountManager;
import com.alibaba.digitalexpo.workspace.select.bean.BrandInfo;
import com.alibaba.digitalexpo.workspace.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class HttpParam {

    public static final int AUTHORIZATION_INVALIDATION_CODE = 5014;// token token过期/失效
    public static final String PARAM_KEY_AUTHORIZATION = "authorization";//Authorization
    public static final String PARAM_DEVICE_ID = "deviceId";// 设备ID
    public static final String PARAM_CLIENT_VERSION = "clientVersion";// 客户端版本号
    public static final String PARAM_DEVICE_TYPE = "deviceType";// 设备类型
    public static final String PARAM_KEY_EXHIBITION = "X-Ca-Exhibition-Id";//展会ID

    public static final String PARAM_KEY_LANGUAGE = "X-Access-Lang";//语言

    public static Map<String, String> getDefaultHeaders() {
        Map<String, String> headers = new HashMap<>(4);
        //AUTHORIZATION
        headers.put(PARAM_KEY_AUTHORIZATION,
                PreferencesManage.getInstance().getString(PARAM_KEY_AUTHORIZATION, ""));
        //设备类型
        headers.put(HttpParam.PARAM_DEVICE_TYPE, "EMPLOYEE_APP_ANDROID");
        //设备id
        String uniqueId = DeviceIdUtil.getDeviceId(BaseApp.getContext());
        // The device id and, below, the exhibition id are added only when non-empty, so those
        // headers may be absent.
        if (StringUtils.isNotEmpty(uniqueId)) {
            headers.put(HttpParam.PARAM_DEVICE_ID, uniqueId);
        }
        //版本号
        headers.put(HttpParam.PARAM_CLIENT_VERSION, FileUtils.getVersionName(BaseApp.getContext()));

        BrandInfo brandInfo = AccountManager.getInstance().getCurrentBrand();
        if (brandInfo != null && StringUtils.isNotEmpty(brandInfo.getBrandId())) {
            headers.put(HttpParam.PARAM_KEY_EXHIBITION, brandInfo.getBrandId());
        }

        // Only "en" maps to "en-us"; any other language, including null (TextUtils.equals accepts
        // null), maps to "zh-cn".
        headers.put(HttpParam.PARAM_KEY_LANGUAGE, TextUtils.equals(LanguageHelper.getLanguage(), "en") ? "en-us" : "zh-cn");
        return headers;
    }
}
