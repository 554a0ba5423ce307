/*
 * Wraps the im_item_chat_time layout: a FrameLayout root with one TextView, tvDate. inflate builds
 * the tree and passes it to bind. bind finds tvDate once and returns the holder, or throws if
 * tvDate is absent.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ImItemChatTimeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvDate;

    private ImItemChatTimeBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImItemChatTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImItemChatTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind always gets the layout root itself. A parent is
        // then added to only when attachToParent is true, and in that case it must not be null.
        View root = inflater.inflate(R.layout.im_item_chat_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImItemChatTimeBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, any failure reports tv_date, since id holds that ID when the break
        // happens.
        missingId: {
            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new ImItemChatTimeBinding((FrameLayout) rootView, tvDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
