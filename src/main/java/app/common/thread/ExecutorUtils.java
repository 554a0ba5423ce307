/*
 * Pairs the background pool with the main-thread handler. executeTask moves work from a pool
 * thread to the main queue, and the post methods forward to MainThreadHandler.
 */
package app.common.thread;

/**
 * 后台任务与主线程任务
 */
public final class ExecutorUtils {

    private ExecutorUtils() {
    }

    /**
     * doInBackground 在后台线程执行，结果交给主线程的 onPostExecute
     */
    public static void executeTask(final BackgroundTask task) {
        PriorityExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // If doInBackground throws, the post below never happens and onPostExecute is
                // skipped; a null result is passed on as is.
                final Object result = task.doInBackground();
                // Always queued, since this line runs on a pool thread.
                MainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        task.onPostExecute(result);
                    }
                });
            }
        });
    }

    public static void postToMain(Runnable runnable) {
        MainThreadHandler.postToMain(runnable);
    }

    public static void postToMainDelayed(Runnable runnable, long delayMillis) {
        MainThreadHandler.postToMainDelayed(runnable, delayMillis);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        // Behaves the same as postToMainDelayed: both queue the runnable on the main handler.
        MainThreadHandler.postDelayed(runnable, delayMillis);
    }

    public interface BackgroundTask {

        Object doInBackground();

        void onPostExecute(Object result);
    }
}
