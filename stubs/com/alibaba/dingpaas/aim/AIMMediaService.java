// Stand-in for the maker's AIM (IM) SDK: plain Java, in-process. Downloads copy a local file
// (a path or file:// URL, as AIMStore's uploads are) or fetch an http(s) URL, on a worker thread.
package com.alibaba.dingpaas.aim;

import com.alibaba.dingpaas.base.DPSDispatcher;

import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class AIMMediaService {
    private static final ExecutorService WORKER = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "aim-download");
        thread.setDaemon(true);
        return thread;
    });
    private static final AtomicLong TASKS = new AtomicLong();

    AIMMediaService() {
    }

    public void downloadFile(AIMDownloadFileParam param, AIMDownloadFileListener listener) {
        String taskId = "download" + TASKS.incrementAndGet();
        DPSDispatcher.post(() -> listener.onCreate(taskId));
        WORKER.execute(() -> {
            DPSDispatcher.post(listener::onStart);
            try {
                File target = new File(param.path);
                String url = param.downloadUrl == null ? "" : param.downloadUrl;
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    URLConnection connection = new URL(url).openConnection();
                    AIMStore.copy(connection.getInputStream(), target, connection.getContentLengthLong(), listener);
                } else {
                    File source = new File(url.startsWith("file://") ? url.substring("file://".length()) : url);
                    AIMStore.copy(new FileInputStream(source), target, source.length(), listener);
                }
                DPSDispatcher.post(() -> listener.onSuccess(target.getPath()));
            } catch (Exception e) {
                DPSDispatcher.post(() -> listener.onFailure(DPSDispatcher.error(-1, e.toString())));
            }
        });
    }
}
