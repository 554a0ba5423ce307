// Stand-in for the maker's DPS base SDK: the one thread on which the SDK calls the app back.
package com.alibaba.dingpaas.base;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class DPSDispatcher {
    /** Replaceable, e.g. by Runnable::run, to get the callbacks on the calling thread. */
    public static Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "dps-callback");
        thread.setDaemon(true);
        return thread;
    });

    private DPSDispatcher() {
    }

    public static void post(Runnable task) {
        executor.execute(task);
    }

    public static DPSError error(int code, String reason) {
        return new DPSError(DPSErrDomain.DPS_ERR_DOMAIN_CLIENT, code, reason);
    }
}
