/*
 * Key names for key-value extras passed between screens. A value is found only when the writer and
 * the reader use the same key string, so the string value, not the constant name, is what must
 * stay stable.
 */
package com.alibaba.digitalexpo.workspace.constants;

/**
 * kv data constants
 */

public class BundleConstants {
    public static final String KEY_URL = "url";
    public static final String KEY_EXHIBITOR_ID = "exhibitorId";
    public static final String KEY_EXHIBITOR_NAME = "exhibitorName";
    public static final String KEY_EXHIBITOR_LOGO = "exhibitorLogo";
    public static final String KEY_RECEPTION_TYPE = "receptionType";
    public static final String KEY_TITLE = "title";
    /**
     * "bizConversationId" and "conversationId" are separate keys, so storing under one never fills
     * the other.
     */
    public static final String KEY_BIZ_CONVERSATION_ID = "bizConversationId";
    public static final String KEY_CONVERSATION_ID = "conversationId";
    public static final String KEY_GUEST_IM_ID = "guestIMId";
    public static final String KEY_GUEST_ID = "guestId";
    public static final String KEY_GUEST_NAME = "guestName";
    public static final String KEY_GUEST_PORTRAIT = "guestPortrait";
    public static final String KEY_OTHERS_USER_ID = "othersUserId";
    /**
     * The live keys carry a "key" prefix in their values, such as "keyLiveId", unlike most other
     * keys here. Readers must use these constants rather than a bare "liveId".
     */
    public static final String KEY_LIVE_ID = "keyLiveId";
    public static final String KEY_LIVE_NAME = "keyLiveName";
    public static final String KEY_LIVE_URL = "keyLiveUrl";
    public static final String KEY_LIVE_COVER = "keyLiveCover";
    public static final String KEY_LIVE_STATUS = "keyLiveStatus";
    public static final String KEY_LIVE_REVIEWABLE = "keyPlaybackReviewable";
    public static final String KEY_MATERIALS = "materials";
    /**
     * Same string as SpConstants.KEY_AUTHORIZATION; the two classes serve different stores, so the
     * shared value does not collide.
     */
    public static final String KEY_AUTHORIZATION = "authorization";
    public static final String KEY_SYSTEM_MSG_INFO = "systemMsgInfo";
    public static final String KEY_TENANT_ID = "tenantId";
    public static final String KEY_FROM_LOGIN = "fromLogin";
    public static final String KEY_HIDE_NAVIGATION = "hideNavigation";
    public static final String KEY_SELECT_BRAND = "selectBrand";
    public static final String KEY_NAME = "name";
    /**
     * The stored key is "keTranscodeStatus" exactly as written; it must be read back with this
     * constant.
     */
    public static final String KEY_PLAYBACK_TRANSCODE_STATUS = "keTranscodeStatus";
    public static final String KEY_BRIDGE_FROM_TYPE = "bridgeFromType";
}
