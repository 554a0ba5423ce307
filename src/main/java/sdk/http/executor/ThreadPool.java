/*
 * Shared executor that runs tasks on a ThreadPoolExecutor backed by a priority queue, so waiting
 * tasks leave the queue in priority order. getInstance lazily builds one instance with five core
 * threads. execute wraps each Runnable in a PriorityTask at normal priority, and
 * executeWithPriority lets callers choose another level. The queue and its comparator are fields
 * handed to the executor at construction, so clearQueue and the executor act on the same waiting
 * tasks.
 */
package sdk.http.executor;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * @description: 整个app内通用线程池
 */
public class ThreadPool implements Executor {

    /**
     * Smaller numbers run first: the comparator subtracts priorities, so HIGH (1) against LOW (3)
     * gives -2 and HIGH leaves the queue first.
     */
    public static final int PRIORITY_HIGH = 1;
    public static final int PRIORITY_NORMAL = 2;
    public static final int PRIORITY_LOW = 3;

    private static final int CORE_POOL_SIZE = 5;
    private static final int MAX_POOL_SIZE = 256;
    private static final int KEEP_ALIVE_SECONDS = 1;
    private static volatile ThreadPool instance;
    /**
     * Shared by every thread the factory makes, which yields the names ThreadPool-1, ThreadPool-2
     * and so on.
     */
    private static final AtomicLong threadCounter = new AtomicLong(1);
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "ThreadPool-" + getThreadCounter().getAndIncrement());
        }
    };
    private static final Comparator<Runnable> priorityComparator = new Comparator<Runnable>() {
        @Override
        public int compare(Runnable lhs, Runnable rhs) {
            // A pair is ordered by priority only when both sides are PriorityTask; any other pair
            // compares equal. Every task entering through executeWithPriority is a PriorityTask.
            return lhs instanceof PriorityTask && rhs instanceof PriorityTask ?
                    PriorityTask.getPriority((PriorityTask) lhs) -
                            PriorityTask.getPriority((PriorityTask) rhs) : 0;
        }
    };
    /**
     * Priority affects only tasks that wait here; while fewer than the core number of threads run,
     * a new task gets its own thread and skips the queue.
     */
    private final PriorityBlockingQueue<Runnable> queue = new PriorityBlockingQueue<>(MAX_POOL_SIZE, priorityComparator);
    private final ThreadPoolExecutor executor;

    private ThreadPool() {
        this(CORE_POOL_SIZE);
    }


    public static AtomicLong getThreadCounter() {
        return threadCounter;
    }



    /**
     * Double-checked lazy creation; the volatile field makes the fully built instance visible to
     * threads that skip the lock.
     */
    public static ThreadPool getInstance() {
        if (instance == null) {
            synchronized (ThreadPool.class) {
                if (instance == null) {
                    instance = new ThreadPool();
                }
            }
        }
        return instance;
    }

    /**
     * Call this to adjust how many threads can do work simultaneously.
     * @param poolSize Core thread count for the pool.
     */
    public void setCorePoolSize(int poolSize) {
        // Zero or negative sizes are ignored, leaving the current core size in place.
        if (poolSize > 0) {
            executor.setCorePoolSize(poolSize);
        }
    }


    /**
     * Put a runnable in the task queue to be called when a thread is available.
     */
    public void executeWithPriority(Runnable runnable, int priority) {
        PriorityTask task = new PriorityTask(runnable, priority);
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
           // A rejection, for example after shutdown, is printed only when fewer threads are
           // active than the core size; otherwise it passes silently, and either way the task
           // never runs.
           if (!isBusy()) {
               e.printStackTrace();
           }
        }
    }

    public void clearQueue() {
        // Drops tasks still waiting; tasks already running carry on.
        queue.clear();
    }

    @Override
    public void execute(final Runnable runnable) {
        // A null runnable is ignored rather than queued.
        if (runnable == null) {
            return;
        }
        executeWithPriority(runnable, PRIORITY_NORMAL);
    }

    public int getCorePoolSize() {
        return executor.getCorePoolSize();
    }

    public boolean isBusy() {
        // True once the active thread count has reached the core size.
        return executor.getActiveCount() >= executor.getCorePoolSize();
    }

    public void shutdown() {
        // Lets queued tasks finish but accepts no new ones; later execute calls are rejected.
        executor.shutdown();
    }

    public List<Runnable> shutdownNow() {
        // Interrupts running tasks and returns the waiting ones, still wrapped as PriorityTask.
        return executor.shutdownNow();
    }


    /**
     * Private; the shared instance is obtained through getInstance().
     * @param poolSize Core thread count for the pool.
     */
    private ThreadPool(int poolSize) {
        executor = new ThreadPoolExecutor(
                poolSize,
                MAX_POOL_SIZE,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                queue,
                threadFactory);
    }

    public static class PriorityTask implements Runnable {
        private Runnable command;
        private int priority;

        public PriorityTask(Runnable command, int priority) {
            this.command = command;
            this.priority = priority;
        }

        public static int getPriority(PriorityTask task) {
            return task.priority;
        }

        @Override
        public void run() {
            // A null command makes the task a no-op.
            if (command != null) {
                command.run();
            }
        }
    }
}
