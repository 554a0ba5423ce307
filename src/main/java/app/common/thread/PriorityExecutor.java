/*
 * Runs submitted work on a shared fixed-size pool. Each thread lowers its own priority to
 * background before running tasks.
 */
package app.common.thread;

import android.os.Process;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 后台任务线程池，线程以后台优先级运行
 */
public final class PriorityExecutor implements Executor {

    private static final PriorityExecutor INSTANCE = new PriorityExecutor();

    private final ThreadPoolExecutor executor;

    private PriorityExecutor() {
        // At least two threads: one CPU gives 2, eight CPUs give 8.
        int threads = Math.max(2, Runtime.getRuntime().availableProcessors());
        final AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = new ThreadFactory() {
            @Override
            public Thread newThread(final Runnable r) {
                return new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Set inside the new thread, since setThreadPriority applies to the
                        // calling thread.
                        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                        r.run();
                    }
                }, "PriorityExecutor-" + count.incrementAndGet());
            }
        };
        // Core and maximum sizes are equal and the queue is unbounded, so extra tasks wait in line
        // instead of adding threads or being rejected.
        executor = new ThreadPoolExecutor(threads, threads, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), factory);
        // Idle threads end after 30 seconds, so the pool can shrink to zero; recreated threads
        // keep counting up in their names.
        executor.allowCoreThreadTimeOut(true);
    }

    public static PriorityExecutor getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
