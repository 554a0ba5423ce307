/*
 * Collects the page size and the server endpoint paths used by the system-message screens.
 */
package com.alibaba.digitalexpo.workspace.im.system;

/**
 * 系统消息相关常量
 */
public class Constants {

    /**
     * Items requested per page; SystemMsgPresenter treats any page shorter than this as the last
     * one.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * 请求系统消息列表
     */
    public static final String SYSTEM_MSG_LIST = "/api/v2/message/get/latest/message/list";

    /**
     * 系统消息列表一键已读
     */
    public static final String SYSTEM_MSG_ALL_READ = "/api/v2/message/read/all/message";

    /**
     * 获取最新系统消息
     */
    public static final String SYSTEM_MSG_LATEST = "/api/v2/message/get/latest/message";

    /**
     * 获取系统消息详情
     */
    public static final String SYSTEM_MSG_DETAIL = "/api/v2/message/detail/";
}
