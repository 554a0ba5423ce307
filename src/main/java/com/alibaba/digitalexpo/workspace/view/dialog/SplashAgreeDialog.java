/*
 * Agreement dialog for the launch screen: a message with two tappable links, to the service and
 * privacy agreements, plus agree and disagree buttons. Each link builds a page URL from a server
 * host and a path, then routes to the web-view page with a title and that URL. Either button
 * dismisses the dialog, then reports BUTTON_POSITIVE or BUTTON_NEGATIVE to the listener given
 * through showWithListener. The dialog is not cancelable, so back presses and outside taps leave
 * it open.
 */
package com.alibaba.digitalexpo.workspace.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.http.HttpHelper;
import app.event.StringUtils;
import app.router.Router;

import com.alibaba.digitalexpo.workspace.R;

/**
 * 启动页用户协议框
 */
public class SplashAgreeDialog extends DialogFragment {

    /**
     * Set by showWithListener. It is a plain field, so a recreated dialog has no listener and its
     * buttons only dismiss.
     */
    public DialogInterface.OnClickListener resultListener;

    public static SplashAgreeDialog newInstance() {
        return new SplashAgreeDialog();
    }

    /**
     * 设置监听器
     *
     * @param listener 监听器
     */
    private void setResultListener(DialogInterface.OnClickListener listener) {
        this.resultListener = listener;
    }

    /**
     * 打开隐私协议
     */
    private void openPrivacyAgreement() {
        // The host comes from HttpHelper.serverUrl given a default host, and the "privacy" path is
        // joined to it by StringUtils.concat.
        String h5Host = HttpHelper.serverUrl("https://h5.app.example/");
        String path = "privacy";
        String url = StringUtils.concat(h5Host, path);
        openWebPage(getString(R.string.text_privacy_agreement), url);
    }

    /**
     * 点击隐私协议点击事件
     */
    public static void onPrivacyClick(SplashAgreeDialog dialog) {
        // 点击隐私协议
        dialog.openPrivacyAgreement();
    }

    /**
     * 打开用户协议
     */
    private void openUserAgreement() {
        // Built the same way as the privacy link, but with the "service" path.
        String h5Host = HttpHelper.serverUrl("https://h5.app.example/");
        String path = "service";
        String url = StringUtils.concat(h5Host, path);
        openWebPage(getString(R.string.text_user_agreement), url);
    }

    /**
     * 点击用户协议点击事件
     */
    public static void onServiceClick(SplashAgreeDialog dialog) {
        // 点击用户协议
        dialog.openUserAgreement();
    }

    /**
     * 打开网页
     *
     * @param title 标题
     * @param url   网址
     */
    private void openWebPage(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        // Routes to the web-view page with "title" and "url" extras; requireContext throws if the
        // dialog is no longer attached.
        Router.navigateWithBundle(requireContext(), "/app/webViewActivity", bundle);
    }

    /**
     * 带监听器的dialog显示
     *
     * @param manager  manager
     * @param tag      tag
     * @param listener 监听器
     */
    public void showWithListener(@NonNull FragmentManager manager, @Nullable String tag, DialogInterface.OnClickListener listener) {
        // show() commits the fragment transaction without running it at once, so the listener is
        // in place before the view exists and before any click.
        super.show(manager, tag);
        setResultListener(listener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless style, using the transparent centred dialog style.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransCenterDialogStyle);
        // Back presses and outside taps do not close the dialog, so the user has to agree or
        // disagree.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash_agree_dialog, container, false);
        // 设置富文本
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.splash_dialog_content_1));
        // 用户协议
        SpannableString service = new SpannableString(getString(R.string.service_protocol));
        // The whole service text is one ClickableSpan that opens the user agreement; the privacy
        // text below is handled the same way and opens the privacy policy.
        service.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onServiceClick(SplashAgreeDialog.this);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Link text is drawn in the theme colour, without the default underline.
                ds.setColor(ResourcesCompat.getColor(getResources(), R.color.theme_color, null));
                ds.setUnderlineText(false);
            }
        }, 0, service.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 和
        SpannableString and = new SpannableString(getString(R.string.txt_and));
        // 隐私政策
        SpannableString privacy = new SpannableString(getString(R.string.privacy_protocol));
        privacy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onPrivacyClick(SplashAgreeDialog.this);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ResourcesCompat.getColor(getResources(), R.color.theme_color, null));
                ds.setUnderlineText(false);
            }
        }, 0, privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 其他
        SpannableString other = new SpannableString(getString(R.string.splash_dialog_content_2));
        // Resulting text: content part one, the service link, "and", the privacy link, then
        // content part two.
        spannableStringBuilder.append(service).append(and).append(privacy).append(other);

        TextView tvProtocol = view.findViewById(R.id.tv_content);
        tvProtocol.setText(spannableStringBuilder);
        // LinkMovementMethod passes taps in the TextView on to the ClickableSpans; without it the
        // links would not respond.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this::onDisagreeClick);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this::onAgreeClick);
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * 同意按钮点击事件
     *
     * @param v 视图
     */
    private void onAgreeClick(View v) {
        // The dialog is dismissed first, then the listener is told BUTTON_POSITIVE.
        dismiss();
        if (resultListener != null) {
            resultListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
        }
    }

    /**
     * 不同意按钮点击事件
     *
     * @param v 视图
     */
    private void onDisagreeClick(View v) {
        // Same order as agree, but the listener is told BUTTON_NEGATIVE.
        dismiss();
        if (resultListener != null) {
            resultListener.onClick(getDialog(), DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
