/*
 * Constants for the reception session list request: a page size and the request path.
 */
package app.reception;

public class ReceptionConstants {
    public static final int PAGE_SIZE = 99;

    // session/page 用于查询会话列表
    public static final String SESSION_PAGE_PATH = "/api/v2/negotiation/service/session/page";

}
