/*
 * Binds the im_item_chat_msg_to_image layout to typed fields: a ConstraintLayout root, a
 * ShapeableImageView, its FrameLayout holder and an ImageProgressView. The inflate path creates
 * views and then calls bind. The bind path only searches an existing tree, so holders built either
 * way are identical. A missing child stops construction with an exception naming the first absent
 * ID.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.view.ImageProgressView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ImItemChatMsgToImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView msgContent;

    @NonNull
    public final FrameLayout msgContentParent;

    @NonNull
    public final ImageProgressView progressView;

    private ImItemChatMsgToImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView msgContent, @NonNull FrameLayout msgContentParent,
            @NonNull ImageProgressView progressView) {
        this.rootView = rootView;
        this.msgContent = msgContent;
        this.msgContentParent = msgContentParent;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImItemChatMsgToImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImItemChatMsgToImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so a parent here only yields fitting layout
        // parameters. Attaching is done afterwards by addView, and only when attachToParent is
        // true, in which case parent must not be null.
        View root = inflater.inflate(R.layout.im_item_chat_msg_to_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImItemChatMsgToImageBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the ID being looked up, so when a break leaves this block the error below
        // names exactly that view. Checks stop at the first null in the order shown.
        missingId: {
            id = R.id.msg_content;
            ShapeableImageView msgContent = rootView.findViewById(id);
            if (msgContent == null) {
                break missingId;
            }

            id = R.id.msg_content_parent;
            FrameLayout msgContentParent = rootView.findViewById(id);
            if (msgContentParent == null) {
                break missingId;
            }

            id = R.id.progress_view;
            ImageProgressView progressView = rootView.findViewById(id);
            if (progressView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout. A layout with another root type throws
            // ClassCastException here.
            return new ImItemChatMsgToImageBinding((ConstraintLayout) rootView, msgContent,
                    msgContentParent, progressView);
        }
        // The integer ID is converted to its resource name for a readable exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
