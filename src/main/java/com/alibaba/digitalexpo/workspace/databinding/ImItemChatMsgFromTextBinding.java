/*
 * Binds the im_item_chat_msg_from_text layout: a ConstraintLayout root, two TextViews, their
 * LinearLayoutCompat container and a plain View named viewTranslateLine. inflate creates the view
 * tree and always delegates to bind. bind performs the only findViewById calls and either returns
 * a holder with all four children set or throws. After construction the fields never change, so
 * one instance serves its view for the view's whole lifetime.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ImItemChatMsgFromTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView msgContent;

    @NonNull
    public final LinearLayoutCompat msgContentParent;

    @NonNull
    public final TextView msgContentTranslate;

    @NonNull
    public final View viewTranslateLine;

    private ImItemChatMsgFromTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView msgContent, @NonNull LinearLayoutCompat msgContentParent,
            @NonNull TextView msgContentTranslate, @NonNull View viewTranslateLine) {
        this.rootView = rootView;
        this.msgContent = msgContent;
        this.msgContentParent = msgContentParent;
        this.msgContentTranslate = msgContentTranslate;
        this.viewTranslateLine = viewTranslateLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout parameters from a container. The caller must add it
     * to a parent that supplies its own, or the sizes given on the root in the layout file have no
     * effect.
     */
    @NonNull
    public static ImItemChatMsgFromTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImItemChatMsgFromTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is forced to false here so that bind always runs on the detached root. When
        // requested, the root is added to the parent afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.im_item_chat_msg_from_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImItemChatMsgFromTextBinding bind(@NonNull View rootView) {
        int id;
        // A missing child breaks out to the throw below with id still holding the ID that failed.
        // Because msg_content is checked first, a layout lacking every child reports msg_content.
        missingId: {
            id = R.id.msg_content;
            TextView msgContent = rootView.findViewById(id);
            if (msgContent == null) {
                break missingId;
            }

            id = R.id.msg_content_parent;
            LinearLayoutCompat msgContentParent = rootView.findViewById(id);
            if (msgContentParent == null) {
                break missingId;
            }

            id = R.id.msg_content_translate;
            TextView msgContentTranslate = rootView.findViewById(id);
            if (msgContentTranslate == null) {
                break missingId;
            }

            id = R.id.view_translate_line;
            View viewTranslateLine = rootView.findViewById(id);
            if (viewTranslateLine == null) {
                break missingId;
            }

            // The cast succeeds only for a ConstraintLayout root, so a different root type ends in
            // ClassCastException.
            return new ImItemChatMsgFromTextBinding((ConstraintLayout) rootView, msgContent,
                    msgContentParent, msgContentTranslate, viewTranslateLine);
        }
        // The ID is resolved to its resource name because the raw integer would not identify the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
