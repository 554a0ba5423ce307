/*
 * Wraps the im_item_chat_msg_from_image layout, holding its ConstraintLayout root, a
 * ShapeableImageView, the FrameLayout around it and an ImageProgressView. Callers either inflate,
 * which hands the new view to bind, or pass an already inflated view straight to bind. The three
 * children are found once and kept in final fields, so every later access is a plain field read.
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

public final class ImItemChatMsgFromImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView msgContent;

    @NonNull
    public final FrameLayout msgContentParent;

    @NonNull
    public final ImageProgressView progressView;

    private ImItemChatMsgFromImageBinding(@NonNull ConstraintLayout rootView,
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
    public static ImItemChatMsgFromImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImItemChatMsgFromImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while still letting a non-null parent
        // produce matching layout parameters. addView below does the attaching only when asked,
        // and that path requires a non-null parent.
        View root = inflater.inflate(R.layout.im_item_chat_msg_from_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImItemChatMsgFromImageBinding bind(@NonNull View rootView) {
        int id;
        // The ID is written to id before each lookup, so a failed lookup leaves id on the missing
        // view. The order is msg_content, msg_content_parent, progress_view, and only the first
        // one missing is reported.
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

            // The cast demands a ConstraintLayout root. bind on a view of another type fails here
            // with ClassCastException, not with the missing-view message.
            return new ImItemChatMsgFromImageBinding((ConstraintLayout) rootView, msgContent,
                    msgContentParent, progressView);
        }
        // The numeric ID is resolved to its resource name so the exception text names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
