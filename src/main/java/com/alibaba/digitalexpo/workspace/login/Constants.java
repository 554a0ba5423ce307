/*
 * Login-module constants: the token endpoint path that LoginPresenter.fetchToken posts to, plus a
 * verify-code key.
 */
package com.alibaba.digitalexpo.workspace.login;

import com.alibaba.digitalexpo.workspace.constants.BaseConstants;

public class Constants extends BaseConstants {
    public static final String FETCH_TOKEN_API = "/api/v2/auth/sys/login/token";
    public static final String LOGIN_VERIFY_CODE = "LOGIN_VERIFY_CODE";
}
