/*
 * Shared string constants: a full configuration URL, three relative API paths, the cache subfolder
 * that the picture viewer writes long images to and deletes on exit, and the two source tags that
 * tell the viewer where its pictures come from.
 */
package com.alibaba.digitalexpo.workspace.common;

public class Constants {

    // app配置
    public static final String URL_APP_CONFIG = "https://cdn.example/workspace_app/config.json";
    // 行业配置
    public static final String URL_INDUSTRY_CONFIG = "/api/v1/app/industry";
    // 数据源下拉内容
    public static final String URL_DATA_SOURCE = "/api/v2/app/flow/dataSource/List";
    // 国家获取下拉内容
    public static final String URL_COUNTRY_SOURCE = "/api/v2/geography/admin/treeList";

    // 图片预览器的预览图缓存路径
    public static final String VIEWER_CACHE_IMAGE_PATH = "/viewerImg/";

    // 图片来至聊天
    public static final String PICTURE_FROM_TYPE_IM = "PIC_FROM_TYPE_IM";
    // 图片来至其他入口
    public static final String PICTURE_FROM_TYPE_OTHER = "PIC_FROM_TYPE_OTHER";
}
