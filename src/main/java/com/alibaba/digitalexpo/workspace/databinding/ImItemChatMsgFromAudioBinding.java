/*
 * Inflates or wraps the im_item_chat_msg_from_audio layout and keeps typed references to its
 * ConstraintLayout root and four child views, so callers read fields instead of repeating
 * findViewById. Both inflate overloads end in bind, which looks up each child once. It then either
 * builds the holder, whose fields are final, or throws an exception naming the first child ID it
 * could not find.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ImItemChatMsgFromAudioBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView msgContent;

    @NonNull
    public final LinearLayoutCompat msgContentParent;

    @NonNull
    public final TextView msgDuration;

    @NonNull
    public final View viewUnreadTip;

    private ImItemChatMsgFromAudioBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView msgContent, @NonNull LinearLayoutCompat msgContentParent,
            @NonNull TextView msgDuration, @NonNull View viewUnreadTip) {
        this.rootView = rootView;
        this.msgContent = msgContent;
        this.msgContentParent = msgContentParent;
        this.msgDuration = msgDuration;
        this.viewUnreadTip = viewUnreadTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImItemChatMsgFromAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImItemChatMsgFromAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so a given parent only supplies layout
        // parameters. Attaching happens explicitly below, so passing true for attachToParent with
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.im_item_chat_msg_from_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImItemChatMsgFromAudioBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so breaking out of this labeled block
        // leaves id on the view that was absent. Lookups run in field order: if msg_duration and
        // view_unread_tip are both absent, only msg_duration is reported.
        missingId: {
            id = R.id.msg_content;
            ImageView msgContent = rootView.findViewById(id);
            if (msgContent == null) {
                break missingId;
            }

            id = R.id.msg_content_parent;
            LinearLayoutCompat msgContentParent = rootView.findViewById(id);
            if (msgContentParent == null) {
                break missingId;
            }

            id = R.id.msg_duration;
            TextView msgDuration = rootView.findViewById(id);
            if (msgDuration == null) {
                break missingId;
            }

            id = R.id.view_unread_tip;
            View viewUnreadTip = rootView.findViewById(id);
            if (viewUnreadTip == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. Any other root type throws ClassCastException
            // here, even after all four lookups succeed.
            return new ImItemChatMsgFromAudioBinding((ConstraintLayout) rootView, msgContent,
                    msgContentParent, msgDuration, viewUnreadTip);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
