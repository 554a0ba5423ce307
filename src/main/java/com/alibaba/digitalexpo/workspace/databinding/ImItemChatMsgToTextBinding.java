/*
 * Holds typed references to the im_item_chat_msg_to_text layout: a ConstraintLayout root, two
 * TextViews in a LinearLayoutCompat and a View named viewTranslateLine. Either inflate overload
 * builds the tree and passes it to bind, the only place that runs findViewById. bind returns a
 * holder whose fields are all non-null, or throws if any child is absent. The holder never changes
 * after it is constructed.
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

public final class ImItemChatMsgToTextBinding implements ViewBinding {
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

    private ImItemChatMsgToTextBinding(@NonNull ConstraintLayout rootView,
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

    @NonNull
    public static ImItemChatMsgToTextBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root has no container layout parameters until it is
        // added to some ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImItemChatMsgToTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call and done by addView below, so bind always
        // sees the root. Passing true for attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.im_item_chat_msg_to_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImItemChatMsgToTextBinding bind(@NonNull View rootView) {
        int id;
        // Before each findViewById the target ID goes into id, so a break from this block leaves
        // id on the first child that returned null. For example, a tree lacking only
        // view_translate_line reports that ID after the first three lookups pass.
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

            // The cast assumes a ConstraintLayout root. Another root type raises
            // ClassCastException rather than the missing-view error.
            return new ImItemChatMsgToTextBinding((ConstraintLayout) rootView, msgContent,
                    msgContentParent, msgContentTranslate, viewTranslateLine);
        }
        // The resource name replaces the bare integer in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
