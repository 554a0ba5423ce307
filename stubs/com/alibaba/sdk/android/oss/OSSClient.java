// Stand-in for the maker's object storage client: there is no storage service here, so each
// uploaded object is written under the app's files directory (oss/<bucket>/<key>) on a
// background thread, with progress reports, and its URL is that file's URL.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class OSSClient implements OSS {
    private final File root;

    /**
     * Endpoint, credentials and configuration are all ignored here, whereas the SDK's client sends
     * its requests to that endpoint, signed with those credentials.
     */
    public OSSClient(Context context, String endpoint, OSSPlainTextAKSKCredentialProvider credentialProvider, ClientConfiguration conf) {
        root = new File(context.getFilesDir(), "oss");
    }

    @Override
    public OSSAsyncTask<PutObjectResult> asyncPutObject(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        OSSAsyncTask<PutObjectResult> task = new OSSAsyncTask<>();
        Thread worker = new Thread(() -> {
            try {
                put(request, task);
                callback.onSuccess(request, new PutObjectResult());
            } catch (IOException e) {
                Log.w("OSSClient", "put " + request.getObjectKey() + " failed", e);
                callback.onFailure(request, new ClientException(e.getMessage()), null);
            }
        }, "oss-put");
        worker.start();
        return task;
    }

    private void put(PutObjectRequest request, OSSAsyncTask<PutObjectResult> task) throws IOException {
        File target = objectFile(request.getBucketName(), request.getObjectKey());
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        long total;
        InputStream in;
        if (request.getUploadData() != null) {
            total = request.getUploadData().length;
            in = new ByteArrayInputStream(request.getUploadData());
        } else {
            File source = new File(request.getUploadFilePath());
            total = source.length();
            in = new FileInputStream(source);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int len;
            while ((len = input.read(buffer)) != -1) {
                if (task.isCanceled()) {
                    throw new IOException("upload canceled");
                }
                out.write(buffer, 0, len);
                done += len;
                if (request.getProgressCallback() != null) {
                    request.getProgressCallback().onProgress(request, done, total);
                }
            }
        }
    }

    private File objectFile(String bucketName, String objectKey) {
        return new File(new File(root, bucketName), objectKey);
    }

    @Override
    public String presignPublicObjectURL(String bucketName, String objectKey) {
        return Uri.fromFile(objectFile(bucketName, objectKey)).toString();
    }

    /**
     * Does nothing here; the SDK's client signs its later requests with the new credentials.
     */
    @Override
    public void updateCredentialProvider(OSSPlainTextAKSKCredentialProvider credentialProvider) {
    }
}
