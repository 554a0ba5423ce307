/*
 * Holds the path strings that the app's screens are looked up by, with one public constant per
 * activity or fragment. Every value starts with "/app/" followed by the screen name, and all
 * values are distinct, so no two constants point to the same path. Not every constant name says
 * whether it is an activity or a fragment: PATH_CONVERSATION, for example, points to
 * "/app/conversationFragment", so go by the value. These are compile-time constants, so their
 * strings are copied into the classes that use them, and changing one means rebuilding those
 * classes too.
 */
package com.alibaba.digitalexpo.workspace.utils;

/**
 * describe:  路由管理
 */
public class RouteConstants {

    /**
     * 主页
     */
    public static final String PATH_MAIN = "/app/mainActivity";

    /**
     * 登录页面
     */
    public static final String PATH_LOGIN = "/app/loginActivity";

    /**
     * 个人信息管理页面
     */
    public static final String PATH_PERSONAL = "/app/personalActivity";

    /**
     * 切换语言页面
     */
    public static final String PATH_SWITCH_LANGUAGE = "/app/switchLanguageActivity";

    /**
     * 关于我们
     */
    public static final String PATH_ABOUT_ACTIVITY = "/app/aboutActivity";

    /**
     * 聊天
     */
    public static final String PATH_ACTIVITY_CHAT = "/app/chatActivity";

    /**
     * 会话页面
     */
    public static final String PATH_CONVERSATION = "/app/conversationFragment";

    /**
     * 聊天窗口
     */
    public static final String PATH_FRAGMENT_CHAT = "/app/chatFragment";
    /**
     * 修改姓名
     */
    public static final String PATH_MODIFY_NAME = "/app/modifyNameActivity";

    /**
     * 修改客户名称、备注
     */
    public static final String PATH_CHANGE_CONTACT = "/app/changeContactActivity";


    /**
     * Its value differs from PATH_CHANGE_CONTACT's only by the added "2", so the two must stay
     * distinct paths.
     */
    public static final String PATH_CHANGE_CONTACT2 = "/app/changeContact2Activity";
    /**
     * 转交客户
     */
    public static final String PATH_ACTIVITY_TRANS_CUSTOMER = "/app/transferCustomerActivity";
    /**
     * 系统消息
     */
    public static final String PATH_ACTIVITY_SYSTEM_MSG = "/app/systemMsgActivity";

    /**
     * 系统消息
     */
    public static final String PATH_FRAGMENT_SYSTEM_MSG = "/app/systemMsgFragment";

    /**
     * 系统消息
     */
    public static final String PATH_SYSTEM_MSG_DETAIL = "/app/systemMsgDetailActivity";

    /**
     * 设置页面
     */
    public static final String PATH_SETTING = "/app/settingActivity";

    /**
     * 选择问题
     */
    public static final String PATH_SELECT = "/app/selectActivity";

    /**
     * 普通的WebView
     */
    public static final String PATH_WEB_ACTIVITY = "/app/webViewActivity";
    /**
     * 普通的WebView fragment,不自动刷新
     */
    public static final String PATH_WEB_FRAGMENT_NORMAL = "/app/webViewFragment";
    /**
     * 普通的WebView fragment,自动刷新
     */
    public static final String PATH_WEB_FRAGMENT_REFRESH = "/app/webViewRefreshFragment";
    /**
     * 直播间切换
     */
    public static final String PATH_SWITCH_EXHIBITION_ACTIVITY = "/app/switchExhibitionActivity";

    /**
     * 直播列表
     */
    public static final String PATH_LIVE_LIST_ACTIVITY = "/app/liveListActivity";

    /**
     * 直播详情
     */
    public static final String PATH_LIVE_DETAIL_ACTIVITY = "/app/liveDetailActivity";

    /**
     * 直播
     */
    public static final String PATH_LIVE_ACTIVITY = "/app/liveActivity";


    /**
     * 直播资料页面
     */
    public static final String PATH_LIVE_MATERIALS_ACTIVITY = "/app/liveMaterialsActivity";

    /**
     * 直播资料
     */
    public static final String PATH_PDF_ACTIVITY = "/app/pdfActivity";

    /**
     * 任务清单
     */
    public static final String PATH_TASK_LIST_ACTIVITY = "/app/taskListActivity";
}
