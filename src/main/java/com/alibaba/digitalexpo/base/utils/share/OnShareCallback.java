package com.alibaba.digitalexpo.base.utils.share;

/**
 * @ClassName {@link OnShareCallback}
 * @Description: 分享回调接口
 */
public interface OnShareCallback {

    // 取消
    int ERROR_CODE_CANCEL = -1;
    // 失败
    int ERROR_CODE_FAILED = 0;
    // 未安装应用
    int ERROR_CODE_NOT_INSTALLED = 1;

    /**
     * 开始分享
     */
    void onStart();

    /**
     * 分享成功
     */
    void onSuccess(SharePlatform platform);

    /**
     * 分享失败
     *
     * @param errorCode 错误码
     * @param throwable 异常，可忽略
     */
    void onError(SharePlatform platform, int errorCode, Throwable throwable);
}
