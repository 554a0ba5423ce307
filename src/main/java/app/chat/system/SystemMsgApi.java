/*
 * Collects the relative endpoint paths and the page size that the system message presenters pass
 * to their requests.
 */
package app.chat.system;

public class SystemMsgApi {
    /**
     * 最新消息
     */
    public static final String LATEST_PATH = "/api/v2/message/get/latest/message";

    /**
     * 消息列表
     */
    public static final String LATEST_LIST_PATH = "/api/v2/message/get/latest/message/list";

    /**
     * 全部已读
     */
    public static final String READ_ALL_PATH = "/api/v2/message/read/all/message";

    /**
     * 消息详情
     */
    public static final String DETAIL_PATH = "/api/v2/message/detail/";

    /**
     * A returned page shorter than this marks the end of the list.
     */
    public static final int PAGE_SIZE = 10;
}
