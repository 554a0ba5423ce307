/*
 * Uploads local image files to an object storage bucket through the OSS SDK and reports progress,
 * success and failure to a caller-supplied listener. A lazily created singleton builds an OSSToken
 * from its endpoint, key and bucket fields and creates one OSS client from that token. Each
 * uploadImage call stores the file under OSS_UPLOAD_PATH, using the file's own name as the key. On
 * success it hands back a public URL for the object. The task of the most recent upload is kept so
 * that callers can cancel it.
 */
package com.alibaba.digitalexpo.workspace.oss;

import com.alibaba.digitalexpo.base.BaseApp;
import com.alibaba.digitalexpo.base.utils.log.Logs;
import com.alibaba.digitalexpo.workspace.oss.bean.OSSToken;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;

public class OSSManager {

    /**
     * Key prefix for uploads: a file named a.jpg becomes the object key digitalexpo/images/a.jpg,
     * so files with the same name from different folders share one key.
     */
    public static final String OSS_UPLOAD_PATH = "digitalexpo/images/";
    private String endPoint = "https://oss-cn-hangzhou.aliyuncs.com";
    private String ak = "YOUR_ACCESS_KEY_ID";
    private String sk = "YOUR_ACCESS_KEY_SECRET";
    private String bucket = "digital-prod-8";
    /**
     * Built once in the constructor from the four fields above; initOss and uploadImage read the
     * endpoint, keys and bucket only through it.
     */
    private final OSSToken ossToken;
    /**
     * Created by the first initOss call; any later initOss call keeps this client and only swaps
     * its credential provider.
     */
    private OSS oss;
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile OSSManager ossManager;

    /**
     * Holds only the latest upload; each started upload replaces it, and it stays null until an
     * upload has actually started.
     */
    private OSSAsyncTask<PutObjectResult> asyncTask;

    /**
     * The token must exist before initOss runs, because initOss reads the keys and endpoint from
     * it.
     */
    private OSSManager() {
        ossToken = new OSSToken(endPoint, ak, sk, bucket);
        initOss();
    }

    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two threads that both saw null from each
     * building a client.
     */
    public static OSSManager getInstance() {
        if (ossManager == null) {
            synchronized (OSSManager.class) {
                if (ossManager == null) {
                    ossManager = new OSSManager();
                }
            }
        }
        return ossManager;
    }

    /**
     * Wraps the token's key pair in a plain-text credential provider; the client is created with
     * the app context and the default configuration.
     */
    private void initOss() {
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ossToken.getAk(), ossToken.getSk());
        if (oss == null) {
            oss = new OSSClient(BaseApp.getContext(), ossToken.getEndPoint(), credentialProvider, ClientConfiguration.getDefaultConf());
        } else {
            oss.updateCredentialProvider(credentialProvider);
        }
    }

    /**
     * Returns without calling the listener when localPath names no existing file, so a caller
     * waiting for onSuccess or onFail gets no callback in that case; the listener is called
     * straight from the SDK callbacks, with no thread switch here.
     */
    public void uploadImage(String localPath, final UploadListener uploadListener) {
        File file = new File(localPath);
        if (!file.exists()) {
            return;
        }
        // This local bucket shadows the field and is captured by the completion callback below to
        // build the URL.
        String bucket = ossToken.getBucket();
        final String objectKey = OSS_UPLOAD_PATH + file.getName();
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, localPath);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Percentage as an int: 300 of 1200 bytes gives 100*300/1200 = 25; multiplying
                // before dividing keeps the long division from truncating to 0.
                Logs.d("上传进度: " + (int) (100 * currentSize / totalSize) + "%");
                if (uploadListener != null) {
                    uploadListener.onProgress(currentSize, totalSize);
                }
            }
        });

        // Starts the upload asynchronously and stores its task, replacing any earlier one.
        asyncTask = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The URL is built from the bucket and key, not read from the put result.
                String url = oss.presignPublicObjectURL(bucket, objectKey);
                if (uploadListener != null) {
                    uploadListener.onSuccess(url);
                }
                Logs.d("onSuccess url : " + url);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Either exception may be null, so each message stays empty when its exception is
                // absent.
                String clientMessage = "";
                String serviceMessage = "";
                if (clientException != null) {
                    clientMessage = clientException.getMessage();
                }
                if (serviceException != null) {
                    serviceMessage = serviceException.getRawMessage();
                }
                if (uploadListener != null) {
                    uploadListener.onFail(clientMessage, serviceMessage);
                }
                Logs.d("clientMessage : " + clientMessage + " serviceMessage " + serviceMessage);
            }
        });
    }

    /**
     * Callback contract for uploadImage; onFail gets an empty string for whichever exception was
     * absent.
     */
    public interface UploadListener {
        void onSuccess(String url);

        void onFail(String clientMessage, String serviceMessage);

        void onProgress(long currentSize, long totalSize);
    }

    /**
     * Returns the most recent upload task, or null before any upload has started; the presenter
     * uses it to cancel after a failure.
     */
    public OSSAsyncTask<PutObjectResult> getAsyncTask() {
        return asyncTask;
    }
}
