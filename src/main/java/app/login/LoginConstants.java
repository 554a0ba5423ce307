/*
 * Holds the request path for the login token endpoint and the result codes that the login flow
 * compares server replies against.
 */
package app.login;

import app.constants.ApiEndpoints;

public class LoginConstants extends ApiEndpoints {
    public static final String TOKEN_PATH ="/api/v2/auth/sys/login/token" ;
    public static final String RESULT_USER_NO_APP_AUTH ="USER_HAS_NO_APP_AUTH" ;

    public static final String RESULT_LOGIN_VERIFY_CODE ="LOGIN_VERIFY_CODE" ;
}
