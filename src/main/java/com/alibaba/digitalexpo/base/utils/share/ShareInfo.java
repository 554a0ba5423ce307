/*
 * Mutable holder that ShareClient reads. The type picks the media buildShare builds and the fields
 * it reads: shareLink for web, bitmap for image, and imageUrl for an image URL. The platform picks
 * where doShare sends it. Title, desc and thump are optional extras that are skipped when empty or
 * null, and title also names a saved image. Setters store values as given, with no checks.
 */
package com.alibaba.digitalexpo.base.utils.share;

import android.graphics.Bitmap;

/**
 * @ClassName {@link  ShareInfo}
 * @Description: 分享内容实体
 */
public class ShareInfo {

    // 分享类型
    private ShareType type;
    // 平台信息
    private SharePlatform platform;
    // 分享链接
    private String shareLink;
    // 分享标题
    private String title;
    // 分享描述
    private String desc;
    // 分享缩略图
    private Bitmap thump;
    // 分享图片链接
    private String imageUrl;
    // 分享bitmap图片
    private Bitmap bitmap;

    /**
     * Used as the shared image for SHARE_IMAGE and as the file content for SHARE_DOWNLOAD.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public SharePlatform getPlatform() {
        return platform;
    }

    public void setPlatform(SharePlatform platform) {
        this.platform = platform;
    }

    /**
     * Used as the web target for SHARE_WEB and as the clipboard text for SHARE_COPY.
     */
    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    /**
     * Used as the thumbnail in all three media types; null means none is attached.
     */
    public Bitmap getThump() {
        return thump;
    }

    public void setThump(Bitmap thump) {
        this.thump = thump;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ShareType getType() {
        return type;
    }

    public void setType(ShareType type) {
        this.type = type;
    }
}
