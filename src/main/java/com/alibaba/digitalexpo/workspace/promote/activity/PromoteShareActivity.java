/*
 * Shows one promotion poster or channel QR code and lets the user send it to a share platform,
 * copy its link, or save it. initView reads the promote type and a parcelable from the intent
 * extras, loads the image into the preview, and registers a permission launcher. onClick builds a
 * ShareInfo from whichever bean matches the type and hands it to share. Download is the exception:
 * it first requests storage permissions, and its ShareInfo is built in the permission callback.
 * The ShareClient is created on the first share, receives forwarded activity results and is
 * released in onDestroy; its callbacks are posted to the main thread to drive the loading dialog
 * and toasts.
 */
package com.alibaba.digitalexpo.workspace.promote.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import app.common.RateLimiter;
import app.util.UriPathUtils;
import app.common.thread.MainThreadHandler;
import app.ui.util.ToastUtil;
import com.bumptech.glide.Glide;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.dialogs.LoadingDialog;
import com.alibaba.digitalexpo.base.ui.BaseActivity;
import com.alibaba.digitalexpo.base.utils.share.OnShareCallback;
import com.alibaba.digitalexpo.base.utils.share.ShareClient;
import com.alibaba.digitalexpo.base.utils.share.ShareInfo;
import com.alibaba.digitalexpo.base.utils.share.SharePlatform;
import com.alibaba.digitalexpo.base.utils.share.ShareType;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ActivityShareBinding;
import com.alibaba.digitalexpo.workspace.promote.bean.PromoteBoothInfo;
import com.alibaba.digitalexpo.workspace.promote.bean.PromoteChannelInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;


/**
 * class note: 展示推广海报，供用户分享
 */
@Route(path = "/app/promoteShareActivity")
public class PromoteShareActivity extends BaseActivity<ActivityShareBinding> implements View.OnClickListener {

    /**
     * Only one of these two is filled, chosen by promoteType in initView; the other stays null.
     */
    private PromoteChannelInfo channelInfo;
    private PromoteBoothInfo boothInfo;

    private String promoteType;
    private LoadingDialog loadingDialog;
    /**
     * Created on the first click and kept for the activity's life, so its state spans all the
     * share buttons.
     */
    private RateLimiter clickFilter;

    /**
     * Created by share on first use and then reused; onActivityResult and onDestroy touch it only
     * once it exists.
     */
    private ShareClient shareClient;

    private ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * Serves both as the request list and as the expected grant count, two, checked in the
     * permission callback.
     */
    private static final String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * TextUtils.equals accepts null, so a missing type means channel mode, as does any value other
     * than exactly "BOOTH".
     */
    private boolean isBoothPromote() {
        return TextUtils.equals(promoteType, "BOOTH");
    }

    private void onCancelClick(View view) {
        finish();
    }


    /**
     * Reuses one dialog instance, creating it on first use.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * Does nothing if the dialog was never created or is already hidden, so onResume and the share
     * callbacks can call it at any time.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // With no extras, the type and both beans stay null; the preview then loads an empty URL
        // and every share button shows the empty-share toast.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            promoteType = bundle.getString("keyPromoteType");
            if (isBoothPromote()) {
                // Both modes read the same extra key, so the caller must store a PromoteBoothInfo
                // there for BOOTH and a PromoteChannelInfo otherwise.
                boothInfo = bundle.getParcelable("keyDate");
            } else {
                channelInfo = bundle.getParcelable("keyDate");
            }
        }
        binding.vAlipay.setOnClickListener(this);
        binding.vDingtalk.setOnClickListener(this);
        binding.vWechat.setOnClickListener(this);
        binding.vDownload.setOnClickListener(this);
        binding.vCopy.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        // Booth mode previews the poster and channel mode the channel QR code; the download path
        // later saves this displayed drawable, so the preview is also the saved image.
        String shareQrCodeUrl = "";
        if (isBoothPromote() && boothInfo != null) {
            shareQrCodeUrl = boothInfo.getPostersOssUrl();
        } else {
            if (channelInfo != null) {
                shareQrCodeUrl = channelInfo.getChannelQrCode();
            }
        }
        Glide.with(this).load(shareQrCodeUrl).dontAnimate().into(binding.ivShareContent);

        // Runs after the system permission dialog; the download share is built here rather than in
        // onClick so it happens only once the permission result is known.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
            @Override
            public void onActivityResult(Map<String, Boolean> result) {
                if (result != null) {
                    List<String> isNotPassPermissions = new ArrayList<>();
                    List<String> isPassPermissions = new ArrayList<>();
                    Iterator<Map.Entry<String, Boolean>> it = result.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<String, Boolean> entry = it.next();
                        if (entry.getValue()) {
                            isPassPermissions.add(entry.getKey());
                        } else {
                            isNotPassPermissions.add(entry.getKey());
                        }
                    }

                    // Proceeds only when the count of granted entries equals the two requested; a
                    // partial or full denial ends here with no share and no message.
                    if (isPassPermissions.size() != storagePermissions.length) {
                        //未全部授权

                    } else {
                        ShareInfo shareInfo = new ShareInfo();
                        String shareMediaUrl;
                        String shareName;
                        if (isBoothPromote()) {
                            if (boothInfo == null || TextUtils.isEmpty(boothInfo.getPostersOssUrl())) {
                                return;
                            }
                            shareMediaUrl = boothInfo.getPostersOssUrl();
                            // The title is the poster URL's tail from its last slash, slash
                            // included: for .../img/p1.png it is "/p1.png".
                            int split = boothInfo.getPostersOssUrl().lastIndexOf("/");
                            int end = boothInfo.getPostersOssUrl().length();
                            shareName = boothInfo.getPostersOssUrl().substring(split, end);
                        } else {
                            if (channelInfo == null || TextUtils.isEmpty(channelInfo.getChannelQrCode())) {
                                return;
                            }
                            shareMediaUrl = channelInfo.getChannelQrCode();
                            shareName = channelInfo.getChannelName();
                        }
                        shareInfo.setType(ShareType.SHARE_IMAGE_URL);
                        shareInfo.setImageUrl(shareMediaUrl);
                        shareInfo.setPlatform(SharePlatform.SHARE_DOWNLOAD);
                        // Saves the bitmap of whatever the preview currently shows; if Glide has
                        // not finished loading, the drawable is null and the download stops
                        // without a message.
                        Drawable drawable = binding.ivShareContent.getDrawable();
                        if (drawable == null) {
                            return;
                        }
                        shareInfo.setBitmap(UriPathUtils.drawableToBitmap(drawable));
                        shareInfo.setTitle(shareName);
                        share(shareInfo);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareClient != null) {
            shareClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        if (clickFilter == null) {
            clickFilter = new RateLimiter();
        }
        // When the limiter's check for this view returns true, the click is dropped before any
        // share work.
        if (clickFilter.checkObject(v)) {
            return;
        }
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setType(ShareType.SHARE_IMAGE_URL);
        String shareQrCodeUrl;
        String shareUrl;
        // The same emptiness check as in the download callback runs here first, so download asks
        // for permissions only when there is something to save.
        if (isBoothPromote()) {
            if (boothInfo == null || TextUtils.isEmpty(boothInfo.getPostersOssUrl())) {
                ToastUtil.showResToast(this, R.string.text_share_empty);
                return;
            }
            shareQrCodeUrl = boothInfo.getPostersOssUrl();
            shareUrl = boothInfo.getShareUrl();
        } else {
            if (channelInfo == null || TextUtils.isEmpty(channelInfo.getChannelQrCode())) {
                ToastUtil.showResToast(this, R.string.text_share_empty);
                return;
            }
            shareQrCodeUrl = channelInfo.getChannelQrCode();
            shareUrl = channelInfo.getChannelUrl();
        }
        shareInfo.setImageUrl(shareQrCodeUrl);
        // Every button sends the image URL; only copy also attaches the page link, which is the
        // booth share URL or the channel URL. Download leaves by return, and an unknown id still
        // reaches share with no platform set.
        switch (v.getId()) {
            case R.id.v_wechat:
                //分享到微信
                shareInfo.setPlatform(SharePlatform.SHARE_WECHAT);
                break;
            case R.id.v_dingtalk:
                //分享到钉钉
                shareInfo.setPlatform(SharePlatform.SHARE_DING);
                break;
            case R.id.v_alipay:
                //分享到支付宝
                shareInfo.setPlatform(SharePlatform.SHARE_ALIPAY);
                break;
            case R.id.v_copy:
                //复制链接
                shareInfo.setPlatform(SharePlatform.SHARE_COPY);
                shareInfo.setShareLink(shareUrl);
                break;
            case R.id.v_download:
                permissionLauncher.launch(storagePermissions);
                return;
            default:
                break;
        }
        share(shareInfo);
    }


    /**
     * Each call passes a fresh callback, and all three callback methods repost to the main thread
     * because they touch the dialog and toasts.
     */
    private void share(ShareInfo shareInfo) {
        if (shareClient == null) {
            shareClient = ShareClient.create(this);
        }
        shareClient.doShare(shareInfo, new OnShareCallback() {
            @Override
            public void onStart() {
                MainThreadHandler.postToMain(() -> showProgress());
            }

            @Override
            public void onSuccess(SharePlatform platform) {
                MainThreadHandler.postToMain(() -> showSuccess(platform));
            }

            @Override
            public void onError(SharePlatform platform, int code, Throwable throwable) {
                MainThreadHandler.postToMain(() -> showFailure(platform, code, throwable));
            }

            private void showSuccess(SharePlatform platform) {
                dismissLoading();
                // Only copy and download get a success toast; success on an external platform
                // shows nothing beyond closing the dialog.
                if (platform == SharePlatform.SHARE_COPY) {
                    //复制链接成功
                    ToastUtil.showResToast(PromoteShareActivity.this, R.string.text_copy_succeed);
                } else if (platform == SharePlatform.SHARE_DOWNLOAD) {
                    ToastUtil.showResToast(PromoteShareActivity.this, R.string.text_save_success);
                }

            }

            private void showProgress() {
                showLoading();
            }

            // For the other platforms, code 1 shows the not-installed toast, code -1 shows
            // nothing, and any other code shows the throwable's message.
            private void showFailure(SharePlatform platform, int code, Throwable throwable) {
                dismissLoading();
                if (platform == SharePlatform.SHARE_COPY) {
                    //复制链接失败
                    ToastUtil.showResToast(PromoteShareActivity.this, R.string.text_copy_failed);

                } else if (platform == SharePlatform.SHARE_DOWNLOAD) {
                    //保存分享内容失败
                    ToastUtil.showResToast(PromoteShareActivity.this, R.string.text_save_failed);
                } else {
                    //其他分享失败或者分享取消
                    if (code == 1) {
                        ToastUtil.showResToast(PromoteShareActivity.this, R.string.text_not_installed);
                    } else if (code != -1) {
                        ToastUtil.showToast(PromoteShareActivity.this, throwable.getMessage());
                    }
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        // Only a client created by an earlier share needs releasing.
        if (shareClient != null) {
            shareClient.release();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides a loading dialog left open by a share that started before the activity lost focus.
        dismissLoading();
    }


}
