/*
 * Key names for persisted app values such as tokens, account, brand, organization and exhibition
 * info, counts, consent and language. Data written under one key is only found again by the same
 * string.
 */
package com.alibaba.digitalexpo.workspace.constants;

public class SpConstants {
    public static final String KEY_AUTHORIZATION = "authorization";
    public static final String KEY_BRAND_COUNT = "brandCount";
    public static final String KEY_IM_ACCESS_TOKEN = "imAccessToken";
    public static final String KEY_IM_REFRESH_TOKEN = "imRefreshToken";
    public static final String KEY_ORGANIZATION_COUNT = "organizationCount";
    public static final String KEY_ACCOUNT_INFO = "accountInfo";
    public static final String KEY_BRAND_INFO = "brandInfo";
    public static final String KEY_ORGANIZATION_INFO = "organizationInfo";
    public static final String KEY_EXHIBITION_INFO = "exhibitionInfo";
    public static final String KEY_ACCOUNT_ROLE = "accountRole";
    public static final String KEY_BRAND_INFO_LIST = "brandInfoList";
    public static final String KEY_CUSTOMER_INFO = "customerInfo";
    /**
     * "splashAgree" is the key under which the consent flag is stored.
     */
    public static final String KEY_SPLASH_AGREE = "splashAgree";
    /**
     * The stored key is "languageConfig", not "language"; renaming the value would make saved
     * settings unreadable.
     */
    public static final String KEY_LANGUAGE = "languageConfig";
}
