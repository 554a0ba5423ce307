/*
 * Share sheet: tapping a platform view builds a web-link share from the ShareInfo given to the
 * constructor and passes it to UMShareAPI; the container and cancel views close the sheet. share()
 * stops early when the fragment is detached, when there is no ShareInfo, or when the target app is
 * not installed. The sheet dismisses itself once the share starts. The window covers the screen
 * with a dark translucent backdrop and a bottom animation. It stays unfocusable until shown, and
 * the immersive flags are applied in onShow.
 */
package com.alibaba.digitalexpo.workspace.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.event.StringUtils;
import app.common.SwitchHolder;
import app.ui.util.ImmersiveStatusBarUtil;
import app.ui.util.ToastUtil;
import ui.actionsheet.ActionSheetFragment;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.common.ShareInfo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享弹窗
 */
public class ShareDialog extends ActionSheetFragment implements View.OnClickListener {

    /**
     * Null when the fragment was built with the no-arg constructor; share taps then return without
     * doing anything.
     */
    private ShareInfo shareInfo;

    public ShareDialog(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**
     * No-argument constructor the fragment framework uses when it recreates the dialog; shareInfo
     * is null in that case.
     */
    public ShareDialog() {
    }

    private void share(SHARE_MEDIA share_media) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (shareInfo == null) {
            return;
        }
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        // Checks that the target app is installed before anything is built; if it is not, a toast
        // shows and the sheet stays open.
        boolean install = umShareAPI.isInstall(activity, share_media);
        if (!install) {
            ToastUtil.showResToast(activity, R.string.text_not_installed);
            return;
        }
        UMWeb web = new UMWeb(shareInfo.getShareLink());
        web.setTitle(shareInfo.getLiveName());
        // Uses the cover picture as the link thumbnail, or the launcher icon when the cover string
        // is empty.
        if (!StringUtils.isEmpty(shareInfo.getCoverPic())) {
            UMImage thumb = new UMImage(activity, shareInfo.getCoverPic());//缩略图
            web.setThumb(thumb);
        } else {
            UMImage thumb = new UMImage(activity, R.mipmap.ic_launcher);//缩略图
            web.setThumb(thumb);
        }
        // An empty description is replaced with the live name, and that change is written back
        // into the ShareInfo object.
        if (StringUtils.isEmpty(shareInfo.getLiveDesc())) {
            shareInfo.setLiveDesc(shareInfo.getLiveName());
        }
        web.setDescription(shareInfo.getLiveDesc());
        ShareAction shareAction = new ShareAction(activity).setPlatform(share_media).withMedia(web);

        // Results come back through this listener. onStart closes the sheet, errors show their
        // message only when SwitchHolder.enabled is set, and success and cancel are ignored.
        umShareAPI.doShare(activity, shareAction, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                dismiss();
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                if (SwitchHolder.enabled) {
                    ToastUtil.showToast(t.getMessage());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        });
    }

    /***
     * set StatusBar immersive when the dialog is showed
     */
    public void setImmersive(Window window) {
        // Sets the full-screen window flag, then asks the decor view to hide the status and
        // navigation bars in immersive mode.
        if (window == null) return;
        // 隐藏状态栏
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 隐藏虚拟按键，并且全屏
        int uiFlags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.getDecorView().setSystemUiVisibility(uiFlags);
    }

    @Override
    public void onClick(View view) {
        // Each platform view maps to one SHARE_MEDIA target; an id that matches nothing has no
        // effect.
        int id = view.getId();
        if (id == R.id.v_share_container || id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.v_wechat) {
            share(SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.v_qq) {
            share(SHARE_MEDIA.QQ);
        } else if (id == R.id.v_dingtalk) {
            share(SHARE_MEDIA.DINGTALK);
        } else if (id == R.id.v_alipay) {
            share(SHARE_MEDIA.ALIPAY);
        } else if (id == R.id.v_weibo) {
            share(SHARE_MEDIA.SINA);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless style with the app's dialog theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MyDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // One listener is set on the root view and on each platform and cancel view, so onClick
        // tells taps apart by view id.
        View view = inflater.inflate(R.layout.share_dialog, container);
        view.setOnClickListener(this);
        view.findViewById(R.id.v_wechat).setOnClickListener(this);
        view.findViewById(R.id.v_qq).setOnClickListener(this);
        view.findViewById(R.id.v_dingtalk).setOnClickListener(this);
        view.findViewById(R.id.v_alipay).setOnClickListener(this);
        view.findViewById(R.id.v_weibo).setOnClickListener(this);
        view.findViewById(R.id.v_weibo).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Expects the dialog and its window to exist by the time onStart runs.
        Window window = dialog.getWindow();
        ImmersiveStatusBarUtil.setLightStatusBarColor(dialog, 0);
        window.setBackgroundDrawable(new ColorDrawable(0x33000000));
        /* 设置宽高铺满屏幕 */
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Both dimensions match the parent, so the sheet's root covers the whole screen.
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // The bottom animation style is used when the window shows and hides.
        window.setWindowAnimations(R.style.AnimBottom);
        window.setAttributes(wlp);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null) {
            final Window window = getDialog().getWindow();
            if (window != null) {
                // The window stays unfocusable until it is shown; onShow then clears the flag and
                // applies the immersive flags to the same window.
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        setImmersive(window);
                    }
                });
            }
        }
    }

}
