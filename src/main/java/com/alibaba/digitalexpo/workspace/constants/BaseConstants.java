/*
 * Shared string constants: relative web API paths, role names, IM JSON key prefixes, business and
 * update types, broadcast actions, agreement types and one pattern. Values are sent to the server
 * or matched against incoming data, so changing a value changes what the server receives.
 */
package com.alibaba.digitalexpo.workspace.constants;

/**
 * base constants
 */
public class BaseConstants {
    // web api url
    public static final String FETCH_DATA_V_JSON_CONFIG = "/api/v2/workplatform/getDatavJsonConfig";
    /**
     * Each path starts with '/' and carries no scheme or host; ContactPresenter passes such paths
     * as the only argument to its request constructors.
     */
    public static final String FETCH_SPONSOR_STATISTIC_DATA = "/api/v2/workplatform/getSponsorStatisticData";
    public static final String FETCH_EXHIBITOR_STATISTIC_DATA = "/api/v2/workplatform/getExhibitorStatisticData";
    public static final String FETCH_EXHIBITOR_LIST_API = "/api/v2/exhibitions/qryListExhibitor";
    public static final String FETCH_ORGANIZATIONS_API = "/api/v2/auth/sys/login/organizations";
    public static final String FETCH_MINE_BRANDS_API = "/api/v2/auth/sys/center/brands";
    public static final String FETCH_BRANDS_API = "/api/v2/auth/sys/login/brands";
    public static final String LOGOUT_API = "/api/v2/auth/sys/logout";
    /**
     * Not a URL but the codeType value that ContactPresenter sends with both the send-code and
     * verify-code requests. Both requests must use the same value.
     */
    public static final String UPDATE_MOBILE_VERIFY_CODE = "UPDATE_MOBILE_VERIFY_CODE";
    public static final String SEND_CODE_API = "/api/v2/message/send/verification";
    public static final String VERIFY_CODE_API = "/api/v2/message/verify/verification";
    public static final String MODIFY_ACCOUNT_INFO_API = "/api/v2/user/account";
    public static final String CHECK_VERSION_API = "/api/v2/workbenchApp/version/update";
    public static final String FETCH_USER_INFO_API = "/api/v2/user/role/info";
    public static final String FETCH_SHARE_INFO_API = "/api/v2/app/multimedia/share/link";
    public static final String FETCH_CUSTOMER_INFO_API = "/api/v2/customer/service/getDetailByUserId";
    public static final String FETCH_TODO_LIST_API = "/api/v2/app/living/todo";
    public static final String FETCH_EXHIBITION_LIST_API = "/api/v2/exhibitions";
    public static final String FETCH_USER_ROLE_INFO_API = "/api/v2/organization/permissions/user/roles";
    /**
     * Unlike the other paths, this one ends with '/', so a caller appending a segment must not add
     * another slash.
     */
    public static final String CHECK_EXHIBITION_DATA_AUTH_API = "/api/v2/organization/permissions/check/dataCenter/";

    // user role
    public static final String SPONSOR_BOSS = "SPONSOR_BOSS";
    // 主办方员工
    public static final String SPONSOR_EMPLOYEE = "SPONSOR_EMPLOYEE";
    // 展会数据中心
    public static final String SPONSOR_EXHIBITION_DATA_CENTER = "SPONSOR_EXHIBITION_DATA_CENTER";
    // 参展商员工
    public static final String EXHIBITOR_EMPLOYEE = "EXHIBITOR_EMPLOYEE";
    // 参展商老板
    public static final String EXHIBITOR_BOSS = "EXHIBITOR_BOSS";
    // 展会数据权限
    public static final String EXHIBITOR_EXHIBITION_DATA_CENTER = "EXHIBITOR_EXHIBITION_DATA_CENTER";
    // employee App端 助手
    public static final String EMPLOYEE_APP_ANDROID = "EMPLOYEE_APP_ANDROID";

    // IM json key value
    public static final String JSON_PREFIX_EXHIBITOR = "exhibitor";
    /**
     * The "exhibitor" and "exhibition" values are matched as exact strings, so both must stay
     * lower case.
     */
    public static final String JSON_PREFIX_EXHIBITION = "exhibition";

    // biz type
    public static final String BUSINESS_TYPE_LIVE = "LIVE";
    /**
     * Upper-case values such as "LIVE" and "MEETING" must match the incoming business type
     * exactly.
     */
    public static final String BUSINESS_TYPE_MEETING = "MEETING";

    // check version api type
    public static final String UPDATE_TYPE_ANDROID = "ANDROID";

    // check version bc
    public static final String ACTION_UPDATE_BROADCAST_DOWNLOAD = "com.workspace.app.update.download.action";
    /**
     * A broadcast is delivered only when the receiver filters on the identical action string, so
     * sender and receiver must both use these constants.
     */
    public static final String ACTION_UPDATE_BROADCAST_INSTALL = "com.workspace.app.update.install.action";

    // agreement type
    public static final String AGREEMENT_SERVICE = "service";
    /**
     * The lower-case values "service" and "privacy" select which agreement is meant.
     */
    public static final String AGREEMENT_PRIVACY = "privacy";

    /**
     * Character class taking one or more of: letters, digits, '.', '_', '%', and the range '+'
     * through '@'. '+-@' inside the brackets is read as that range, not as three separate
     * characters.
     */
    public static final String REGEX_MATCHES = "[A-Z0-9a-z._%+-@]+";
}
