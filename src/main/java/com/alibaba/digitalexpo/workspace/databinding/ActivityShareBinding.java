/*
 * Binds the activity_share layout: an ImageView, a CommonToolBar, an inner ConstraintLayout, title
 * and cancel TextViews, and seven LinearLayout rows, each with a TextView field named to match.
 * Callers obtain a binding from either inflate method or by calling bind on an existing root.
 * Either way bind looks up all nineteen children by ID, in alphabetical order of ID name. It
 * throws NullPointerException naming the first one it cannot find, so every field of a built
 * binding is non-null. The root must be a ConstraintLayout, because bind casts it.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;

/**
 * Construction happens only inside bind, since the constructor is private.
 */
public final class ActivityShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout separate from the root: it is found by its own ID, while rootView is the
     * cast root.
     */
    @NonNull
    public final ConstraintLayout clShare;

    @NonNull
    public final CommonToolBar ctbTitle;

    @NonNull
    public final ImageView ivShareContent;

    @NonNull
    public final TextView tvAlipay;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCopyLink;

    @NonNull
    public final TextView tvDingtalk;

    @NonNull
    public final TextView tvDownload;

    @NonNull
    public final TextView tvQq;

    @NonNull
    public final TextView tvShareTitle;

    @NonNull
    public final TextView tvWechat;

    @NonNull
    public final TextView tvWeibo;

    @NonNull
    public final LinearLayout vAlipay;

    @NonNull
    public final LinearLayout vCopy;

    @NonNull
    public final LinearLayout vDingtalk;

    @NonNull
    public final LinearLayout vDownload;

    @NonNull
    public final LinearLayout vQq;

    @NonNull
    public final LinearLayout vWechat;

    @NonNull
    public final LinearLayout vWeibo;

    /**
     * The arguments are positional, and many share the type TextView or LinearLayout. A swap in
     * order would still compile but would bind the wrong widget to a field. bind passes them in
     * the same order the fields are declared.
     */
    private ActivityShareBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clShare, @NonNull CommonToolBar ctbTitle,
            @NonNull ImageView ivShareContent, @NonNull TextView tvAlipay,
            @NonNull TextView tvCancel, @NonNull TextView tvCopyLink,
            @NonNull TextView tvDingtalk, @NonNull TextView tvDownload, @NonNull TextView tvQq,
            @NonNull TextView tvShareTitle, @NonNull TextView tvWechat, @NonNull TextView tvWeibo,
            @NonNull LinearLayout vAlipay, @NonNull LinearLayout vCopy,
            @NonNull LinearLayout vDingtalk, @NonNull LinearLayout vDownload,
            @NonNull LinearLayout vQq, @NonNull LinearLayout vWechat,
            @NonNull LinearLayout vWeibo) {
        this.rootView = rootView;
        this.clShare = clShare;
        this.ctbTitle = ctbTitle;
        this.ivShareContent = ivShareContent;
        this.tvAlipay = tvAlipay;
        this.tvCancel = tvCancel;
        this.tvCopyLink = tvCopyLink;
        this.tvDingtalk = tvDingtalk;
        this.tvDownload = tvDownload;
        this.tvQq = tvQq;
        this.tvShareTitle = tvShareTitle;
        this.tvWechat = tvWechat;
        this.tvWeibo = tvWeibo;
        this.vAlipay = vAlipay;
        this.vCopy = vCopy;
        this.vDingtalk = vDingtalk;
        this.vDownload = vDownload;
        this.vQq = vQq;
        this.vWechat = vWechat;
        this.vWeibo = vWeibo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving placement of the root to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the new root rather than the parent. That
        // root is what bind must search. The parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_share, parent, false);
        // Attaches by hand after inflation, so a true attachToParent requires a non-null parent or
        // addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShareBinding bind(@NonNull View rootView) {
        int id;
        // Every step writes id before searching, so a break exits with id naming the view that was
        // missing. Searches stop at the first failure. For example, if both tv_qq and v_qq are
        // absent, only tv_qq is reported, because tv_ lookups run before v_ lookups.
        missingId: {
            id = R.id.cl_share;
            ConstraintLayout clShare = rootView.findViewById(id);
            if (clShare == null) {
                break missingId;
            }

            id = R.id.ctb_title;
            CommonToolBar ctbTitle = rootView.findViewById(id);
            if (ctbTitle == null) {
                break missingId;
            }

            id = R.id.iv_share_content;
            ImageView ivShareContent = rootView.findViewById(id);
            if (ivShareContent == null) {
                break missingId;
            }

            // The TextViews come before the LinearLayouts of the same name because the order
            // follows the ID names, not how the views are nested.
            id = R.id.tv_alipay;
            TextView tvAlipay = rootView.findViewById(id);
            if (tvAlipay == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_copy_link;
            TextView tvCopyLink = rootView.findViewById(id);
            if (tvCopyLink == null) {
                break missingId;
            }

            id = R.id.tv_dingtalk;
            TextView tvDingtalk = rootView.findViewById(id);
            if (tvDingtalk == null) {
                break missingId;
            }

            id = R.id.tv_download;
            TextView tvDownload = rootView.findViewById(id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.tv_qq;
            TextView tvQq = rootView.findViewById(id);
            if (tvQq == null) {
                break missingId;
            }

            id = R.id.tv_share_title;
            TextView tvShareTitle = rootView.findViewById(id);
            if (tvShareTitle == null) {
                break missingId;
            }

            id = R.id.tv_wechat;
            TextView tvWechat = rootView.findViewById(id);
            if (tvWechat == null) {
                break missingId;
            }

            id = R.id.tv_weibo;
            TextView tvWeibo = rootView.findViewById(id);
            if (tvWeibo == null) {
                break missingId;
            }

            id = R.id.v_alipay;
            LinearLayout vAlipay = rootView.findViewById(id);
            if (vAlipay == null) {
                break missingId;
            }

            id = R.id.v_copy;
            LinearLayout vCopy = rootView.findViewById(id);
            if (vCopy == null) {
                break missingId;
            }

            id = R.id.v_dingtalk;
            LinearLayout vDingtalk = rootView.findViewById(id);
            if (vDingtalk == null) {
                break missingId;
            }

            id = R.id.v_download;
            LinearLayout vDownload = rootView.findViewById(id);
            if (vDownload == null) {
                break missingId;
            }

            id = R.id.v_qq;
            LinearLayout vQq = rootView.findViewById(id);
            if (vQq == null) {
                break missingId;
            }

            id = R.id.v_wechat;
            LinearLayout vWechat = rootView.findViewById(id);
            if (vWechat == null) {
                break missingId;
            }

            id = R.id.v_weibo;
            LinearLayout vWeibo = rootView.findViewById(id);
            if (vWeibo == null) {
                break missingId;
            }

            // The root is cast only after all nineteen lookups succeed. A root that is not a
            // ConstraintLayout therefore throws ClassCastException here, after the search has
            // already found every child.
            return new ActivityShareBinding((ConstraintLayout) rootView, clShare, ctbTitle,
                    ivShareContent, tvAlipay, tvCancel, tvCopyLink, tvDingtalk, tvDownload, tvQq,
                    tvShareTitle, tvWechat, tvWeibo, vAlipay, vCopy, vDingtalk, vDownload, vQq,
                    vWechat, vWeibo);
        }
        // getResourceName maps the numeric ID to its package:type/entry name, making the exception
        // say which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
