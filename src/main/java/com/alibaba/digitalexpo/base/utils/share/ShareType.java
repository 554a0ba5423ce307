package com.alibaba.digitalexpo.base.utils.share;

/**
 * @ClassName {@link ShareType}
 * @Description: 分享类型
 */
public enum ShareType {
    SHARE_WEB, // 分享网页
    SHARE_IMAGE, // 分享图片
    SHARE_IMAGE_URL, // 分享图片链接
    /**
     * ShareClient attaches no media for this type.
     */
    SHARE_MIN, // 分享小程序
}
