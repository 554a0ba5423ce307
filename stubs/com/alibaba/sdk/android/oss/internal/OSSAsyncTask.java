// Stand-in for the object storage client's running upload handle.
package com.alibaba.sdk.android.oss.internal;

public class OSSAsyncTask<T> {
    private volatile boolean canceled;

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
