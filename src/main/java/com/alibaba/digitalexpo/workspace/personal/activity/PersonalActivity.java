/*
 * Shows the signed-in account's avatar, nickname and masked contact, and routes edits to them.
 * Tapping the avatar opens a camera or gallery sheet when the network is up. The choice passes
 * through a permission request to PictureSelector, and the first picked image's best available
 * path goes to presenter.updateAvatar while a loading dialog shows. Tapping the name opens the
 * nickname screen with request code 1000, and onActivityResult writes the returned name into the
 * row and the session's AccountInfo. Presenter callbacks dismiss the dialog and re-read
 * UserSession into the views.
 */
package com.alibaba.digitalexpo.workspace.personal.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.session.UserSession;
import app.event.StringUtils;
import app.http.HttpHelper;
import app.common.ImageLoaderEngine;
import app.common.RateLimiter;
import app.common.log.Logger;
import com.alibaba.digitalexpo.base.utils.os.PermissionUtil;
import app.router.Router;
import app.ui.util.ToastUtil;
import app.profile.contract.ProfileContract;
import app.profile.presenter.ProfilePresenterImpl;
import ui.actionsheet.ActionSheetDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.biz.bean.AccountInfo;
import com.alibaba.digitalexpo.base.dialogs.LoadingDialog;
import com.alibaba.digitalexpo.base.ui.BaseMvpActivity;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ActivityPersonalBinding;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

/**
 * 个人信息
 */
@Route(path = "/app/personalActivity")
public class PersonalActivity extends BaseMvpActivity<ProfilePresenterImpl, ActivityPersonalBinding>
  implements ProfileContract.ProfileView, View.OnClickListener {

    /**
     * This guard is shared by every branch of onClick and is reset in detachView.
     */
    public RateLimiter clickGuard = new RateLimiter();
    private ActionSheetDialog actionSheet;

    private LoadingDialog loadingDialog;
    /**
     * Records the last picker choice for onRequestPermissionsResult. Its false default means
     * camera.
     */
    private boolean galleryPending = false;

    private void requestMediaPermission(final boolean useGallery) {
        // The choice is saved before requesting, because onRequestPermissionsResult receives no
        // other record of which picker was chosen. The callback's run uses the captured parameter
        // instead.
        galleryPending = useGallery;

        PermissionUtil.PermissionCallback callback = new PermissionUtil.PermissionCallback() {
            @Override
            public void reject() {
                super.reject();
            }

            @Override
            public void run() {
                if (useGallery) {
                    launchGallery(PersonalActivity.this);
                } else {
                    launchCamera(PersonalActivity.this);
                }
            }
        };
        // The camera and both storage permissions are requested together for either source, so a
        // gallery choice also asks for the camera.
        PermissionUtil.request(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, callback);
    }

    private void dismissLoading() {
        // The null check covers calls before setupDialogs has run. The isShowing check skips
        // dismissing a dialog that is not on screen.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showUploadError(String localizedMessage, String message) {
        // The loading dialog shown by uploadAvatar is closed before the error text is chosen.
        dismissLoading();
        String errorMsg = localizedMessage;
        // The second message replaces the first when the first is empty. No toast appears when the
        // chosen one is empty too.
        if (StringUtils.isEmpty(errorMsg)) {
            errorMsg = message;
        }
        if (!StringUtils.isEmpty(errorMsg)) {
            ToastUtil.showToast(errorMsg);
        }
    }

    @Override
    public void onContractModified() {
        // A contract change closes this screen.
        finish();
    }

    @Override
    public void hideLoading() {
        // This does not dismiss the loading dialog. It only copies the session's current account
        // back into the views.
        refreshProfile();
    }

    @Override
    public void detachView() {
        if (clickGuard != null) clickGuard.reset();
    }

    @Override
    public void showMessage(String msg) {
        dismissLoading();
        if (StringUtils.isNotEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initListener();
        setupDialogs();
        refreshProfile();
    }

    private void refreshProfile() {
        AccountInfo accountInfo = UserSession.getInstance().getAccountInfo();
        // With no account in the session, every view keeps its previous content.
        if (null != accountInfo) {
            binding.vAvatar.loadAvatar(accountInfo.getAvatar());

            // Boss accounts get the email label and the name row is not made visible here, so its
            // layout state applies. All other accounts get the contact label and a visible name
            // row filled with the nickname.
            if (!UserSession.getInstance().isBoss()) {
                binding.vContact.setLabel(getString(R.string.text_personal_contact));
                binding.vName.setVisibility(View.VISIBLE);
                binding.vName.setContent(accountInfo.getNickName());
            } else {
                binding.vContact.setLabel(getString(R.string.personal_email_tip));
            }
            // The account number is shown only in its masked form.
            binding.vContact.setContent(StringUtils.maskAccount(accountInfo.getAccountNum()));
        }
    }

    private void setupDialogs() {
        actionSheet = new ActionSheetDialog(this);
        actionSheet.addItem(getString(R.string.text_camera));
        actionSheet.addItem(getString(R.string.text_photo));
        actionSheet.setListener(new ActionSheetDialog.MenuListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onItemSelected(int index, String title) {
                // The indexes follow the order the items were added, so index 0 is camera and
                // index 1 is gallery. Reordering the addItem calls requires swapping these branches.
                if (index == 0) {
                    handleActionChoice(PersonalActivity.this, false);
                } else if (index == 1) {
                    handleActionChoice(PersonalActivity.this, true);
                }
            }
        });
        // This must run before any uploadAvatar call, which shows the dialog without a null check.
        loadingDialog = new LoadingDialog(this);
    }

    public static void handleActionChoice(PersonalActivity target, boolean isGallery) {
        target.requestMediaPermission(isGallery);
    }

    private void openCamera() {
        // The camera capture is cropped and compressed with minimumCompressSize 5120, and the
        // result feeds handleSelectedMedia.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .isOriginalImageControl(true)
                .isEnableCrop(true)
                .isCompress(true)
                .minimumCompressSize(5120)
                .imageEngine(ImageLoaderEngine.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        handleSelectedMedia(PersonalActivity.this, result);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void openGallery() {
        // The gallery allows a single image, hides the in-gallery camera, and turns original-image
        // control off, unlike the camera path. It also crops and compresses.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .isEnableCrop(true)
                .isOriginalImageControl(false)
                .isCompress(true)
                .minimumCompressSize(5120)
                .imageEngine(ImageLoaderEngine.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        handleSelectedMedia(PersonalActivity.this, result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * These static bridges let the anonymous callbacks reach private methods through an explicit
     * target instance.
     */
    public static void handleSelectedMedia(PersonalActivity target, List media) {
        target.uploadAvatar(media);
    }


    private void initListener() {
        binding.vAvatar.setOnClickListener(this);
        binding.vName.setOnClickListener(this);
        binding.vContact.setOnClickListener(this);
    }

    public static void launchGallery(PersonalActivity target) {
        target.openGallery();
    }

    private void uploadAvatar(List<LocalMedia> dataSet) {
        // An empty path, from an empty or null list or an image with no usable path, uploads
        // nothing and shows no dialog.
        String path = extractMediaPath(dataSet);
        if (!StringUtils.isEmpty(path)) {
            // The dialog shown here is dismissed by showUploadError, showMessage or onUserInfoUpdated, whichever of them this activity
            // receives.
            loadingDialog.show();
            presenter.updateAvatar(path);
        }
    }

    public static void launchCamera(PersonalActivity target) {
        target.openCamera();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 1000 is the request code passed to Router.navigateForResultWithBundle when the name row
            // is clicked. Both values and the "name" extra key written by ModifyNameActivity must stay in step.
            if (requestCode == 1000) {
                // A missing "name" extra leaves both the row and the session untouched.
                if (data != null && data.hasExtra("name")) {
                    String info = data.getStringExtra("name");
                    binding.vName.setContent(info);
                    // The session's AccountInfo is changed and stored back, so a later
                    // refreshProfile shows the new nickname.
                    AccountInfo accountInfo = UserSession.getInstance().getAccountInfo();
                    accountInfo.setNickName(info);
                    UserSession.getInstance().setAccountInfo(accountInfo);
                }

            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        //点击防抖
        if (clickGuard.checkObject(v)) return;

        // Only the avatar branch checks the network. The name and contact branches navigate
        // regardless.
        if (id == R.id.v_avatar) {
            // When HttpHelper.isNetworkAvailable returns false, the network error toast is shown and the photo
            // sheet stays closed.
            if (!HttpHelper.isNetworkAvailable(this)) {
                ToastUtil.showToast(getString(R.string.network_error_text));
                return;
            }
            if (null != actionSheet) {
                actionSheet.show();
            }
        } else if (id == R.id.v_name) {
            Bundle bundle = new Bundle();
            // The shown name is sent along, but ModifyNameActivity prefills its field from
            // UserSession rather than from this extra.
            bundle.putString("name", binding.vName.getContentText());
            Router.navigateForResultWithBundle(PersonalActivity.this, "/app/modifyNameActivity", bundle, 1000);
        } else if (id == R.id.v_contact) {
            Router.navigate(PersonalActivity.this, "/app/changeContactActivity");
        }
    }

    private String extractMediaPath(List<LocalMedia> result) {
        String path = "";
        if (null != result && !result.isEmpty()) {
            LocalMedia localMedia = result.get(0);
            Logger.log("是否压缩:" + localMedia.isCompressed());
            Logger.log("压缩:" + localMedia.getCompressPath());
            Logger.log("原图:" + localMedia.getPath());
            Logger.log("绝对路径:" + localMedia.getRealPath());
            Logger.log("是否裁剪:" + localMedia.isCut());
            Logger.log("裁剪:" + localMedia.getCutPath());
            Logger.log("是否开启原图:" + localMedia.isOriginal());
            Logger.log("原图路径:" + localMedia.getOriginalPath());
            Logger.log("Android Q 特有Path:" + localMedia.getAndroidQToPath());
            Logger.log("宽高: " + localMedia.getWidth() + "x" + localMedia.getHeight());
            Logger.log("Size: " + localMedia.getSize());

            //1.优先使用裁剪后的图片
            String cutPath = localMedia.getCutPath();
            // The first non-empty path wins, in this order: cut, compressed, path, original,
            // AndroidQToPath. For an uncropped but compressed image the compressed path is used.
            // If every path is empty, the last getter's value is returned and uploadAvatar skips
            // it.
            if (TextUtils.isEmpty(cutPath)) {
                cutPath = localMedia.getCompressPath();//2.再使用压缩后的图片
            }
            if (TextUtils.isEmpty(cutPath)) {
                cutPath = localMedia.getPath();//3.再使用原始的图片
            }
            if (TextUtils.isEmpty(cutPath)) {
                cutPath = localMedia.getOriginalPath();//4.再使用未压缩的原始的图片
            }
            if (TextUtils.isEmpty(cutPath)) {
                cutPath = localMedia.getAndroidQToPath();//5.Android Q 特有路径
            }
            path = cutPath;
        }
        return path;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A length mismatch between permissions and results opens nothing.
        if (permissions.length == grantResults.length) {
            boolean granted = true;
            for (int result : grantResults) {
                // A single denial is enough to block the picker, and no message is shown for it.
                if (result == PackageManager.PERMISSION_DENIED) {
                    // 其中有一个权限被拒绝了
                    granted = false;
                    break;
                }
            }
            if (granted) {//允许权限
                if (galleryPending) {
                    openGallery();
                } else {
                    openCamera();
                }
            }
        }
    }

    @Override
    public void onUserInfoUpdated() {
        // The dialog is closed first, then the views re-read UserSession, so the new avatar
        // appears once the session holds it.
        dismissLoading();
        refreshProfile();
    }

}
