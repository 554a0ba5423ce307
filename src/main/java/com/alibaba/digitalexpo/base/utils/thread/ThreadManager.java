/*
 * Runs work either on the main thread, through a Handler bound to the main Looper, or in the
 * background on one shared thread pool. IORunnable ties the two together. RunWrapper calls its
 * run() on a pool thread, then posts the result back to the main thread for postRun.
 */
package com.alibaba.digitalexpo.base.utils.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadManager {

    private static final String THREAD_PREFIX_NAME = "KungFuTea_";
    private static int threadNum = 0;
    private static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Core size is twice DriverInfo.getNumCores() and there is no upper bound. The
     * SynchronousQueue holds no tasks, so each submission goes to an idle thread or starts a new
     * one. Threads above the core count stop after 1001 ms idle. DiscardPolicy drops any rejected
     * task silently.
     */
    private static ThreadPoolExecutor executor = new ThreadPoolExecutor(
            DriverInfo.getNumCores() * 2,
            Integer.MAX_VALUE,
            1001L,
            TimeUnit.MILLISECONDS,
            new SynchronousQueue<Runnable>(),
            new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    // Each new thread gets the prefix plus a running counter, for example the
                    // prefix followed by 0, then 1.
                    String threadName = THREAD_PREFIX_NAME + threadNum++;
                    return new Thread(r, threadName);
                }
            },
            new ThreadPoolExecutor.DiscardPolicy()
    );

    public static void runUI(Runnable runnable) {
        handler.post(runnable);
    }

    public static void runIO(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void runIO(IORunnable irun) {
        executor.execute(new RunWrapper(irun));
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static abstract class IORunnable<T> {
        protected abstract T run();

        protected abstract void postRun(T object);

        /**
         * run() executes on the pool thread, and its result, null included, is handed to postRun
         * on the main thread. If run() throws, nothing is posted.
         */
        private void execute() {
            final T t = run();
            runUI(new Runnable() {
                @Override
                public void run() {
                    postRun(t);
                }
            });
        }
    }

    private static class RunWrapper implements Runnable {

        final IORunnable r;

        public RunWrapper(IORunnable r) {
            this.r = r;
        }

        @Override
        public void run() {
            r.execute();
        }
    }

}
