/*
 * Sends a ShareInfo to a social platform through the Umeng SDK, copies its link to the clipboard,
 * or saves its bitmap to the gallery, and reports each outcome through an optional
 * OnShareCallback. doShare checks its input and the held activity, then lets buildShare attach web
 * or image media to a ShareAction. Copy and download are handled locally; other targets are first
 * checked for an installed app, then handed to UMShareAPI, whose listener events are mapped onto
 * the callback. The activity is held only weakly, so each path looks it up before use, and
 * onActivityResult and release do nothing once it is gone.
 */
package com.alibaba.digitalexpo.base.utils.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.common.thread.PriorityExecutor;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

/**
 * @ClassName {@link ShareClient}
 * @Description: 分享入口
 */
public class ShareClient {

    /**
     * Weak so that a pending share or a background save does not keep a finished activity alive;
     * every use must tolerate get() returning null.
     */
    public WeakReference<FragmentActivity> activityWeakReference;

    private ShareClient(FragmentActivity activity) {
        activityWeakReference = new WeakReference<>(activity);
    }

    /**
     * Each call builds a new client bound to the given activity; nothing is shared between
     * instances.
     */
    public static ShareClient create(FragmentActivity activity) {
        return new ShareClient(activity);
    }

    /**
     * Null when the reference or its activity is gone; otherwise the SDK instance for that
     * activity.
     */
    private UMShareAPI get() {
        if (null == activityWeakReference || null == activityWeakReference.get()) {
            return null;
        }
        return UMShareAPI.get(activityWeakReference.get());
    }

    /**
     * 生成分享
     *
     * @param shareInfo   分享内容
     * @param shareAction 分享动作
     */
    private void buildShare(ShareInfo shareInfo, ShareAction shareAction) {
        // Declared once because the SHARE_IMAGE and SHARE_IMAGE_URL cases both assign the same
        // locals.
        UMImage image;
        UMWeb web;

        // A null type throws NullPointerException here; SHARE_MIN reaches default, which leaves
        // the action without media.
        switch (shareInfo.getType()) {
            case SHARE_WEB:
                // 分享链接
                web = new UMWeb(shareInfo.getShareLink());
                if (!TextUtils.isEmpty(shareInfo.getTitle())) {
                    web.setTitle(shareInfo.getTitle());
                }
                if (!TextUtils.isEmpty(shareInfo.getDesc())) {
                    web.setDescription(shareInfo.getDesc());
                }

                // The thumbnail is added only when both the activity and the thump bitmap exist;
                // otherwise the link is shared without one.
                if (activityWeakReference != null && activityWeakReference.get() != null
                        && null != shareInfo.getThump()) {
                    web.setThumb(new UMImage(activityWeakReference.get(), shareInfo.getThump()));
                }
                shareAction.withMedia(web);
                break;
            case SHARE_IMAGE:
                // 分享图片
                if (activityWeakReference == null || activityWeakReference.get() == null) {
                    // Returning here leaves shareAction without media, and doShare still carries
                    // on with it.
                    return;
                }
                // Built from the in-memory bitmap, while SHARE_IMAGE_URL below builds the image
                // from the imageUrl string.
                image = new UMImage(activityWeakReference.get(), shareInfo.getBitmap());
                if (!TextUtils.isEmpty(shareInfo.getTitle())) {
                    image.setTitle(shareInfo.getTitle());
                }
                if (!TextUtils.isEmpty(shareInfo.getDesc())) {
                    image.setDescription(shareInfo.getDesc());
                }

                if (null != shareInfo.getThump()) {
                    image.setThumb(new UMImage(activityWeakReference.get(), shareInfo.getThump()));
                }

                shareAction.withMedia(image);
                break;
            case SHARE_IMAGE_URL:
                // 分享图片
                image = new UMImage(activityWeakReference.get(), shareInfo.getImageUrl());
                if (!TextUtils.isEmpty(shareInfo.getTitle())) {
                    image.setTitle(shareInfo.getTitle());
                }
                if (!TextUtils.isEmpty(shareInfo.getDesc())) {
                    image.setDescription(shareInfo.getDesc());
                }

                if (null != shareInfo.getThump()) {
                    image.setThumb(new UMImage(activityWeakReference.get(), shareInfo.getThump()));
                }

                shareAction.withMedia(image);
                break;
            default:
                break;
        }
    }

    /**
     * 执行分享
     *
     * @param shareInfo 分享内容
     * @param callback  回调
     */
    public void doShare(ShareInfo shareInfo, OnShareCallback callback) {
        // 参数校验
        if (null == shareInfo) {
            // The callback is optional throughout: with null, every failure and success is silent.
            if (null != callback) {
                callback.onError(SharePlatform.SHARE_UNKNOWN, OnShareCallback.ERROR_CODE_FAILED, new Throwable("Parameter error!"));
            }
            return;
        }
        if (null == activityWeakReference || null == activityWeakReference.get()) {
            if (null != callback) {
                callback.onError(shareInfo.getPlatform(), OnShareCallback.ERROR_CODE_FAILED, new Throwable("Activity release!"));
            }
            return;
        }

        // Looked up again after the check above because the weak reference can be cleared between
        // the two reads.
        UMShareAPI api = get();
        if (null == api) {
            if (null != callback) {
                callback.onError(shareInfo.getPlatform(), OnShareCallback.ERROR_CODE_FAILED, new Throwable("Activity release!"));
            }
            return;
        }

        // Created before the platform switch so that buildShare fills it even for targets that
        // never send it to the SDK.
        ShareAction shareAction = new ShareAction(activityWeakReference.get());

        // 生成分享
        buildShare(shareInfo, shareAction);

        // Each social target first checks that its app is installed, reporting
        // ERROR_CODE_NOT_INSTALLED and stopping if it is not.
        switch (shareInfo.getPlatform()) {
            case SHARE_WECHAT:
                if (!api.isInstall(activityWeakReference.get(), SHARE_MEDIA.WEIXIN)) {
                    if (null != callback) {
                        callback.onError(shareInfo.getPlatform(), OnShareCallback.ERROR_CODE_NOT_INSTALLED, new Throwable("Application not installed!"));
                    }
                    return;
                }

                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case SHARE_WECHAT_CIRCLE:
                // Checks the same WEIXIN install as SHARE_WECHAT but sends to WEIXIN_CIRCLE.
                if (!api.isInstall(activityWeakReference.get(), SHARE_MEDIA.WEIXIN)) {
                    if (null != callback) {
                        callback.onError(shareInfo.getPlatform(), OnShareCallback.ERROR_CODE_NOT_INSTALLED, new Throwable("Application not installed!"));
                    }
                    return;
                }

                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case SHARE_ALIPAY:
                if (!api.isInstall(activityWeakReference.get(), SHARE_MEDIA.ALIPAY)) {
                    if (null != callback) {
                        callback.onError(shareInfo.getPlatform(), OnShareCallback.ERROR_CODE_NOT_INSTALLED, new Throwable("Application not installed!"));
                    }
                    return;
                }

                shareAction.setPlatform(SHARE_MEDIA.ALIPAY);
                break;
            case SHARE_DING:
                if (!api.isInstall(activityWeakReference.get(), SHARE_MEDIA.DINGTALK)) {
                    if (null != callback) {
                        callback.onError(shareInfo.getPlatform(), OnShareCallback.ERROR_CODE_NOT_INSTALLED, new Throwable("Application not installed!"));
                    }
                    return;
                }

                shareAction.setPlatform(SHARE_MEDIA.DINGTALK);
                break;
            case SHARE_QQ:
                if (!api.isInstall(activityWeakReference.get(), SHARE_MEDIA.QQ)) {
                    if (null != callback) {
                        callback.onError(shareInfo.getPlatform(), OnShareCallback.ERROR_CODE_NOT_INSTALLED, new Throwable("Application not installed!"));
                    }
                    return;
                }

                shareAction.setPlatform(SHARE_MEDIA.QQ);
                break;
            case SHARE_SINA:
                if (!api.isInstall(activityWeakReference.get(), SHARE_MEDIA.SINA)) {
                    if (null != callback) {
                        callback.onError(shareInfo.getPlatform(), OnShareCallback.ERROR_CODE_NOT_INSTALLED, new Throwable("Application not installed!"));
                    }
                    return;
                }

                shareAction.setPlatform(SHARE_MEDIA.SINA);
                break;
            // Handled without the SDK: returns before api.doShare, and copies shareLink whatever
            // the share type is.
            case SHARE_COPY:
                // 复制
                if (null != callback) {
                    callback.onStart();
                }
                ClipboardManager cmb = (ClipboardManager) activityWeakReference.get().getSystemService(Context.CLIPBOARD_SERVICE);
                // The empty label leaves only the link text in the clip.
                ClipData mClipData = ClipData.newPlainText("", shareInfo.getShareLink());
                cmb.setPrimaryClip(mClipData);
                if (null != callback) {
                    callback.onSuccess(shareInfo.getPlatform());
                }
                return;
            // Returns at once; onSuccess or onError comes later from the executor task, with title
            // as the saved file's name.
            case SHARE_DOWNLOAD:
                // 下载图片
                if (null != callback) {
                    callback.onStart();
                }
                PriorityExecutor.getInstance().execute(() -> saveImageToGallery(shareInfo.getTitle(), shareInfo.getBitmap(), callback));
                return;
            default:
                // SHARE_UNKNOWN lands here; a null platform throws NullPointerException at the
                // switch above instead.
                if (null != callback) {
                    callback.onError(shareInfo.getPlatform(), OnShareCallback.ERROR_CODE_FAILED, new Throwable("Unknown platform!"));
                }
                break;
        }

        // Maps the SDK's events onto the callback: onResult becomes onSuccess and onCancel becomes
        // onError with ERROR_CODE_CANCEL, each reporting the app's own platform rather than the
        // SDK's SHARE_MEDIA value.
        api.doShare(activityWeakReference.get(), shareAction, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                if (null != callback) {
                    callback.onStart();
                }
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                if (null != callback) {
                    callback.onSuccess(shareInfo.getPlatform());
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                if (null != callback) {
                    callback.onError(shareInfo.getPlatform(), OnShareCallback.ERROR_CODE_FAILED, t);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                if (null != callback) {
                    callback.onError(shareInfo.getPlatform(), OnShareCallback.ERROR_CODE_CANCEL, new Throwable("Share cancel!"));
                }
            }
        });
    }

    /**
     * 分享回调
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Passes the result to the SDK instance of the held activity and does nothing once that
        // activity is collected.
        if (get() != null) {
            get().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Releases the SDK instance of the held activity; it is skipped when the activity is already
     * gone.
     */
    public void release() {
        if (get() != null) {
            get().release();
        }
    }

    // 保存图片代码
    public void saveImageToGallery(String shareTitle, Bitmap bitmap, OnShareCallback callback) {
        // Below Android Q the legacy insertImage call stores the image, and its file path is then
        // resolved so the media scanner can be told; from Q on, a MediaStore row is inserted and
        // the PNG bytes are written into it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                // API 28 <=, Android 9.0 <=
                String url = MediaStore.Images.Media.insertImage(activityWeakReference.get().getContentResolver(), bitmap, shareTitle, null);
                String realPath = getRealPathFromURI(activityWeakReference.get(), Uri.parse(url));
                // getRealPathFromURI returns "" when the query gives no cursor, and that is
                // reported as a failure.
                if (TextUtils.isEmpty(realPath)) {
                    if (null != callback) {
                        callback.onError(SharePlatform.SHARE_DOWNLOAD, OnShareCallback.ERROR_CODE_FAILED, new Throwable("Failed"));
                    }
                    return;
                }

                // The real path is needed because the scanner broadcast takes a file Uri, not the
                // content Uri returned by insertImage.
                File file = new File(realPath);
                // 通知媒体扫描器更新图库
                activityWeakReference.get().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                if (null != callback) {
                    callback.onSuccess(SharePlatform.SHARE_DOWNLOAD);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (null != callback) {
                    callback.onError(SharePlatform.SHARE_DOWNLOAD, OnShareCallback.ERROR_CODE_FAILED, e);
                }
            }
        } else {
            // API 29 >=, Android 10.0 >=
            ContentValues contentValues = new ContentValues();
            // The title becomes the file's display name, and the MIME type matches the PNG format
            // used by compress below.
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, shareTitle);
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // A relative path puts the file under the shared Pictures folder.
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

            // Null when the activity is gone or the provider refuses the insert; nothing is written then.
            FragmentActivity activity = activityWeakReference.get();
            Uri uri = null == activity ? null : activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (null == uri) {
                if (null != callback) {
                    callback.onError(SharePlatform.SHARE_DOWNLOAD, OnShareCallback.ERROR_CODE_FAILED, new Throwable("Failed"));
                }
                return;
            }

            try {
                // The row was already inserted above, so this stream fills that entry with the
                // image.
                OutputStream outputStream = activityWeakReference.get().getContentResolver().openOutputStream(uri);
                // PNG is lossless, so the quality of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.close();
                if (null != callback) {
                    callback.onSuccess(SharePlatform.SHARE_DOWNLOAD);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (null != callback) {
                    callback.onError(SharePlatform.SHARE_DOWNLOAD, OnShareCallback.ERROR_CODE_FAILED, e);
                }
            }
        }
    }

    // 通过Uri获取图片路径
    private String getRealPathFromURI(Context context, Uri uri) {
        // Reads the DATA column, which holds the file system path of the MediaStore row.
        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (null != cursor) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // Uses the first row only; the Uri points to a single inserted image.
            cursor.moveToFirst();
            String path = cursor.getString(column_index);
            cursor.close();
            return path;
        }

        return "";
    }
}
