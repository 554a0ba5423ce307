/*
 * Posts work to the main thread by handing it to ThreadManager.runUI.
 */
package com.alibaba.digitalexpo.base.utils.thread;

/**
 * 主线程执行
 */
public final class UiExecutor {

    private UiExecutor() {
    }

    public static void post(Runnable runnable) {
        ThreadManager.runUI(runnable);
    }
}
