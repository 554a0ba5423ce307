// Stand-in for the maker's AIM (IM) SDK: plain Java, in-process; state and delivery in AIMStore.
package com.alibaba.dingpaas.aim;

/** localPath on the sending device; url, thumbnailUrl and mediaId are set by the upload. */
public final class AIMMsgImageContent {
    public String localPath = "";
    public String mimeType = "";
    public AIMMsgImageFileType fileType = AIMMsgImageFileType.IMAGE_FILE_TYPE_UNKNOWN;
    public String url = "";
    public String thumbnailUrl = "";
    public String mediaId = "";
    public int width;
    public int height;
}
