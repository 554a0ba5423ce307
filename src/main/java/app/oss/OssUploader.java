/*
 * Uploads images to an OSS bucket under the digitalexpo/images/ prefix through one process-wide
 * client that getInstance builds lazily. Local paths go straight to uploadFile. uploadAsync
 * instead reads the file into memory on a PriorityExecutor thread and passes the bytes to
 * uploadBytes; a content URI is first copied into the cache directory by resolveFile. Both upload
 * paths start an asynchronous put and keep it in uploadTask so callers can cancel the latest one.
 * They report progress, the object's public URL or two failure strings through UploadListener.
 */
package app.oss;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.FileUtils;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import app.common.log.Logger;
import app.common.thread.PriorityExecutor;

import com.alibaba.digitalexpo.base.BaseApp;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * OSS 上传器封装器.
 */
public class OssUploader {
  /**
   * Every object key is this prefix plus a bare file name, e.g. photo.jpg becomes
   * digitalexpo/images/photo.jpg.
   */
  public static final String IMAGE_DIR = "digitalexpo/images/";
  /**
   * volatile makes the instance written inside the synchronized block visible to threads that read
   * it in the unlocked first check of getInstance.
   */
  private static volatile OssUploader instance;

  /**
   * These four fields are read once, by the constructor, to build token; field initializers run
   * before the constructor body, so token sees these values.
   */
  private String endpoint = "https://oss-cn-hangzhou.aliyuncs.com";
  private String accessKeyId = "YOUR_ACCESS_KEY_ID";
  private String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
  private String bucket = "digital-prod-8";

  /**
   * Supplies endpoint, key pair and bucket to initClient and to both upload methods.
   */
  private final OSSToken token;
  private OSS oss;
  /**
   * Overwritten by every uploadBytes or uploadFile call, so it holds only the most recently
   * started put.
   */
  private OSSAsyncTask<PutObjectResult> uploadTask;

  /**
   * Static accessor the completion callbacks use to reach the client of the uploader they belong
   * to.
   */
  public static OSS getOss(OssUploader instance) {
    return instance.oss;
  }

  /**
   * A file URI maps to a File for its path and a content URI to a copy in the cache directory; a
   * null URI, any other scheme, or an IOException before the copy finishes yields null.
   */
  public static File resolveFile(Context context, Uri uri) {
    if (uri == null) {
      return null;
    }

    File sourceFile = null;
    if (uri.getScheme().equals("file")) {
      sourceFile = new File(uri.getPath());
    } else if (uri.getScheme().equals("content")) {
      // Millis plus a rounded value in 1000..2000 are added as longs before the string
      // concatenation, then the extension mapped from the MIME type is appended; e.g. millis 5000
      // and random 0.25 give 5000 + 1250 = 6250, so 6250.jpg for image/jpeg.
      String tempName = System.currentTimeMillis() + Math.round((Math.random() + 1) * 1000) + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
      InputStream is = null;
      try {
        is = context.getContentResolver().openInputStream(uri);
        File cache = new File(context.getCacheDir().getAbsolutePath(), tempName);
        FileOutputStream fos = new FileOutputStream(cache);
        // API 29 and later use the platform FileUtils.copy; older releases copy in 4 KB chunks
        // until read returns -1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          FileUtils.copy(is, fos);
        } else {
          byte[] buffer = new byte[4096];
          int len;
          while ((len = is.read(buffer)) != -1) {
            fos.write(buffer, 0, len);
          }
        }
        // 拷贝完成后即返回缓存文件, 关闭流失败也不影响
        sourceFile = cache;
        fos.close();
        is.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return sourceFile;
  }

  /**
   * Private so that instances come only from getInstance.
   */
  private OssUploader() {
    token = new OSSToken(endpoint, accessKeyId, accessKeySecret, bucket);
    initClient();
  }

  public static OssUploader getInstance() {
    // The unlocked check skips synchronization once the instance exists; the second check inside
    // the lock stops two racing threads from each building a client.
    if (OssUploader.instance == null) {
      synchronized (OssUploader.class) {
        if (OssUploader.instance == null) {
          OssUploader.instance = new OssUploader();
        }
      }
    }
    return instance;
  }

  /**
   * Called from the constructor, where oss is still null, so the first branch builds the client
   * with the application context and default configuration; the else branch only replaces the
   * credentials of an existing client.
   */
  private void initClient() {
    OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(token.getAk(), token.getSk());
    if (oss == null) {
      oss = new OSSClient(BaseApp.getContext(), token.getEndPoint(), credentialProvider, ClientConfiguration.getDefaultConf());
    } else {
      oss.updateCredentialProvider(credentialProvider);
    }
  }

  /**
   * An empty path does nothing. Content paths go through resolveFile first, so the object name is
   * the cache file's name. The whole file is held in memory. On IOException or an unreadable source
   * the listener gets onFailure.
   */
  private void readAndUpload(String sourcePath, UploadListener uploadListener) {
    if (TextUtils.isEmpty(sourcePath)) {
      return;
    }
    File sourceFile;
    boolean contentProviderType = sourcePath.startsWith("content");
    if (contentProviderType) {
      sourceFile = resolveFile(BaseApp.getContext(), Uri.parse(sourcePath));
    } else {
      sourceFile = new File(sourcePath);
    }
    if (sourceFile == null) {
      if (uploadListener != null) {
        uploadListener.onFailure("source file unavailable", "");
      }
      return;
    }
    // The whole file is read before uploadBytes is called, so the request always carries the
    // complete content.
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    try (FileInputStream is = new FileInputStream(sourceFile)) {
      byte[] buffer = new byte[1024 * 4];
      int len;
      while ((len = is.read(buffer)) != -1) {
        outputStream.write(buffer, 0, len);
      }
      byte[] bytes = outputStream.toByteArray();
      uploadBytes(sourceFile.getName(), bytes, uploadListener);
      outputStream.flush();
      outputStream.close();
    } catch (IOException e) {
      e.printStackTrace();
      if (uploadListener != null) {
        uploadListener.onFailure(e.toString(), "");
      }
    }
  }

  public OSSAsyncTask<PutObjectResult> getUploadTask() {
    return uploadTask;
  }

  /**
   * Starts the put and returns at once; results arrive through the SDK callbacks, and with a null
   * listener only the log sees them.
   */
  public void uploadBytes(String objectName, byte[] bytes, UploadListener uploadListener) {
    // 构造上传请求。
    final String bucket = token.getBucket();
    final String objectKey = IMAGE_DIR + objectName;
    PutObjectRequest put = new PutObjectRequest(bucket, objectKey, bytes);
    // 异步上传时可以设置进度回调。
    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
      @Override
      public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // The percentage is computed in long arithmetic before the int cast, e.g. 512 of 2048
        // bytes gives 51200 / 2048 = 25%.
        Logger.log("上传进度: " + (int) (currentSize * 100 / totalSize) + "%");
        if (uploadListener != null) {
          uploadListener.onProgress(currentSize, totalSize);
        }
      }
    });
    uploadTask = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
      @Override
      public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // Builds the URL from the bucket and key captured when the request was built; nothing is
        // read from result.
        String url = getOss(OssUploader.this).presignPublicObjectURL(bucket, objectKey);
        if (uploadListener != null) {
          uploadListener.onSuccess(url);
        }
        Logger.log("onSuccess url : " + url);
      }

      @Override
      public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // 请求异常。
        String clientMessage = clientException == null ? "" : clientException.getMessage();
        // Missing exceptions become "", so onFailure always gets two non-null strings.
        String serviceMessage = serviceException == null ? "" : serviceException.getRawMessage();
        if (uploadListener != null) {
          uploadListener.onFailure(clientMessage, serviceMessage);
        }
        Logger.log("clientMessage : " + clientMessage + " serviceMessage " + serviceMessage);
      }
    });
  }

  /**
   * Returns immediately; reading the file and starting the put both happen on a PriorityExecutor
   * thread, so the calling thread does no file I/O.
   */
  public void uploadAsync(String sourcePath, UploadListener uploadListener) {
    PriorityExecutor.getInstance().execute(() -> readAndUpload(sourcePath, uploadListener));
  }

  /**
   * 根据文件路径上传图片
   */
  public void uploadFile(String filePath, UploadListener uploadListener) {
    // Unlike readAndUpload, an empty path returns without calling the listener, and the SDK reads
    // the file from filePath itself, so content URIs are not resolved here.
    if (TextUtils.isEmpty(filePath)) {
      return;
    }
    File file = new File(filePath);
    // 构造上传请求。
    final String bucket = token.getBucket();
    final String objectKey = IMAGE_DIR + file.getName();
    PutObjectRequest put = new PutObjectRequest(bucket, objectKey, filePath);
    // 异步上传时可以设置进度回调。
    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
      @Override
      public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        Logger.log("上传进度: " + (int) (currentSize * 100 / totalSize) + "%");
        if (uploadListener != null) {
          uploadListener.onProgress(currentSize, totalSize);
        }
      }
    });
    uploadTask = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
      @Override
      public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        String url = getOss(OssUploader.this).presignPublicObjectURL(bucket, objectKey);
        if (uploadListener != null) {
          uploadListener.onSuccess(url);
        }
        Logger.log("onSuccess url : " + url);
      }

      @Override
      public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // 请求异常。
        String clientMessage = clientException == null ? "" : clientException.getMessage();
        String serviceMessage = serviceException == null ? "" : serviceException.getRawMessage();
        if (uploadListener != null) {
          uploadListener.onFailure(clientMessage, serviceMessage);
        }
        Logger.log("clientMessage : " + clientMessage + " serviceMessage " + serviceMessage);
      }
    });
  }

  /**
   * Methods run on whatever thread performs the read or delivers the SDK callback; nothing in this
   * class moves them to the main thread.
   */
  public interface UploadListener {
    void onProgress(long current, long sum);

    void onSuccess(String remoteUrl);

    /**
     * Either string may be empty: clientMsg carries local errors such as IOException text,
     * serviceMsg the raw server message.
     */
    void onFailure(String clientMsg, String serviceMsg);
  }

}
