package com.alibaba.digitalexpo.base.utils.share;

/**
 * @ClassName {@link SharePlatform}
 * @Description: 分享平台
 */
public enum SharePlatform {
    SHARE_UNKNOWN, // 未知平台
    SHARE_WECHAT, // 微信
    SHARE_WECHAT_CIRCLE, // 微信朋友圈
    SHARE_ALIPAY, // 支付宝
    SHARE_QQ, // QQ
    SHARE_DING, // 钉钉
    SHARE_SINA, // 新浪微博
    /**
     * Copy and download are handled locally, not through the share SDK.
     */
    SHARE_COPY, // 复制链接
    SHARE_DOWNLOAD, // 下载
}
