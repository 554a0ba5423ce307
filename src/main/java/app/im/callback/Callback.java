package app.im.callback;

import im.core.ImException;

/**
 * Base of most callbacks here; every sub-interface inherits onFailure, so implementers must handle
 * errors too.
 */
public interface Callback {
    /**
     * 向外暴露的方法
     * @param errorCode 错误码
     * @param exception 异常信息
     */
    void onFailure(final int errorCode, final ImException exception);
}
