/*
 * Shared string values for promotion types, promotion channel types and the API paths that the
 * promote presenters request.
 */
package app.promote;

public class PromoteConstants {
    public static final String TYPE_EXHIBITION = "EXHIBITION"; // 展会型推广
    public static final String TYPE_INVESTMENT = "INVESTMENT"; // 招商型推广
    public static final String TYPE_BOOTH = "BOOTH"; // 展位型推广

    /**
     * These three are sent as promotionChannelType only for INVESTMENT promotions, and the
     * presenters pick one of them per request.
     */
    public static final String TYPE_SPONSOR = "SPONSOR"; // 赞助商
    public static final String TYPE_EXHIBITOR_GROUP = "EXHIBITOR_GROUP"; // 参展商组
    public static final String TYPE_EXHIBITOR = "EXHIBITOR"; // 参展商

    public static final String PROMOTION_LIST_URL = "/api/v2/app/promotion/list"; // 获取列表
    public static final String PROMOTION_CHANNEL_LIST_URL = "/api/v2/app/promotion/channel/list"; // 获取渠道
    public static final String POSTERS_URL = "/api/v2/posters";// 展位
}
