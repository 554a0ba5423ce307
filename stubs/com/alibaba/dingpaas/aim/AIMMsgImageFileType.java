// Stand-in for the maker's AIM (IM) SDK: plain Java, in-process; state and delivery in AIMStore.
package com.alibaba.dingpaas.aim;

public enum AIMMsgImageFileType {
    IMAGE_FILE_TYPE_UNKNOWN, IMAGE_FILE_TYPE_GIF, IMAGE_FILE_TYPE_JPG, IMAGE_FILE_TYPE_PNG, IMAGE_FILE_TYPE_WEBP
}
