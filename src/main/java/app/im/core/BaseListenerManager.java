/*
 * Keeps a list of callbacks of one type and sends error reports to every registered callback,
 * turning an SDK error, or a code and message, into an ImException passed to onFailure. Subclasses
 * inherit the list, the add and remove methods, and the empty onInit and onDestroy lifecycle
 * hooks, which they may override.
 */
package app.im.core;

import app.util.collection.CollectionUtils;
import im.core.ImException;
import app.im.callback.Callback;

import com.alibaba.dingpaas.base.DPSError;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 管理监听器
 */
public abstract class BaseListenerManager<T extends Callback> {

    /**
     * A copy-on-write list means each notify loop iterates over a snapshot, so a listener that
     * removes itself during a callback does not break the loop.
     */
    public CopyOnWriteArrayList<T> listeners = new CopyOnWriteArrayList<>();

    public void dispatchError(Callback callback, DPSError error) {
        if (callback != null) {
            // A null error is reported as code -1 with a null exception, because fromDpsError
            // returns null for null input.
            callback.onFailure(error == null ? -1 : error.getCode(), ImException.fromDpsError(error));
        }
    }

    public void dispatchFailure(Callback callback, int code, String msg) {
        if (callback != null) {
            callback.onFailure(code, ImException.fromMessage(msg));
        }
    }

    public void notifyError(DPSError error) {
        if (CollectionUtils.isEmpty(listeners)) {
            return;
        }
        for (T callback : listeners) {
            dispatchError(callback, error);
        }
    }

    public void notifyFailure(int code, String msg) {
        if (CollectionUtils.isEmpty(listeners)) {
            return;
        }
        for (T callback : listeners) {
            dispatchFailure(callback, code, msg);
        }
    }

    public void removeListener(T callback) {
        this.listeners.remove(callback);
    }

    public void addListener(T callback) {
        // A callback already in the list, compared by equals, is not added again, so it is
        // notified only once per event.
        if (!this.listeners.contains(callback)) {
            this.listeners.add(callback);
        }
    }

    /**
     * 初始化
     */
    public void onInit() {

    }

    /**
     * 销毁
     */
    public void onDestroy() {
    }

}
