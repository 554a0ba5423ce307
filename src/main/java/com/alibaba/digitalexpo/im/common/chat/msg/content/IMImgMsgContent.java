/*
 * Payload of an image message, copied from the SDK image content: local path, original and
 * thumbnail URLs, media id and original size. The argument must not be null, because its fields
 * are read directly.
 */
package com.alibaba.digitalexpo.im.common.chat.msg.content;

import com.alibaba.dingpaas.aim.AIMMsgImageContent;

public class IMImgMsgContent extends IMMsgContent {

    /**
     * 图片在发送端的本地路径
     */
    private String localPath;

    private String originalUrl;

    private String thumbnailUrl;

    private String mediaId;

    private int originalWidth;

    private int originalHeight;

    public IMImgMsgContent(AIMMsgImageContent imageContent) {
        this.localPath = imageContent.localPath;
        // The SDK's url, width and height are stored under the "original" names, alongside the
        // separate thumbnail URL.
        this.originalUrl = imageContent.url;
        this.thumbnailUrl = imageContent.thumbnailUrl;
        this.mediaId = imageContent.mediaId;
        this.originalWidth = imageContent.width;
        this.originalHeight = imageContent.height;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getMediaId() {
        return mediaId;
    }

    public int getOriginalWidth() {
        return originalWidth;
    }

    public int getOriginalHeight() {
        return originalHeight;
    }
}
