/*
 * Wraps the view tree of the item_live layout: a ConstraintLayout root with nine required child
 * views, each exposed as a typed final field. Callers either inflate the layout through one of the
 * two inflate methods or pass an existing root to bind. Both paths end in bind, which finds every
 * child by ID and builds the instance through the private constructor. After that the binding
 * holds fixed references and never looks views up again, so the fields point into the same tree
 * for as long as that root is reused.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ItemLiveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivExhibitionAvatar;

    @NonNull
    public final ImageView ivLive;

    @NonNull
    public final ImageView ivLiveOval;

    @NonNull
    public final TextView tvEnter;

    @NonNull
    public final TextView tvExhibitionName;

    @NonNull
    public final TextView tvLiveTime;

    @NonNull
    public final TextView tvLiveTitle;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final ConstraintLayout vTag;

    /**
     * Private, so instances come only from bind, which calls it only after every lookup has
     * returned a non-null view.
     */
    private ItemLiveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivExhibitionAvatar,
            @NonNull ImageView ivLive, @NonNull ImageView ivLiveOval, @NonNull TextView tvEnter,
            @NonNull TextView tvExhibitionName, @NonNull TextView tvLiveTime, @NonNull TextView tvLiveTitle,
            @NonNull TextView tvTag, @NonNull ConstraintLayout vTag) {
        this.rootView = rootView;
        this.ivExhibitionAvatar = ivExhibitionAvatar;
        this.ivLive = ivLive;
        this.ivLiveOval = ivLiveOval;
        this.tvEnter = tvEnter;
        this.tvExhibitionName = tvExhibitionName;
        this.tvLiveTime = tvLiveTime;
        this.tvLiveTitle = tvLiveTitle;
        this.tvTag = tvTag;
        this.vTag = vTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the exact view that was passed to bind, which for the inflate paths is the top
        // view of item_live.
        return rootView;
    }

    @NonNull
    public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no ViewGroup to build layout params from, so the
        // root element's layout_ attributes are not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False is passed here even when attaching, so the parent only supplies layout params and
        // the returned view stays the inflated root rather than the parent; attaching is done by
        // hand just below.
        View root = inflater.inflate(R.layout.item_live, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent ends here in a
            // NullPointerException, so that flag needs a real parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveBinding bind(@NonNull View rootView) {
        // The ID of the last looked-up view is kept so a missing one can be reported.
        int id;
        // Each step sets id before calling findViewById, so breaking out leaves id naming the
        // first absent view in this order; if several are missing, only the earliest one is
        // reported.
        missingId: {
            id = R.id.iv_exhibition_avatar;
            ImageView ivExhibitionAvatar = rootView.findViewById(id);
            if (ivExhibitionAvatar == null) {
                break missingId;
            }

            id = R.id.iv_live;
            ImageView ivLive = rootView.findViewById(id);
            if (ivLive == null) {
                break missingId;
            }

            id = R.id.iv_live_oval;
            ImageView ivLiveOval = rootView.findViewById(id);
            if (ivLiveOval == null) {
                break missingId;
            }

            id = R.id.tv_enter;
            TextView tvEnter = rootView.findViewById(id);
            if (tvEnter == null) {
                break missingId;
            }

            id = R.id.tv_exhibition_name;
            TextView tvExhibitionName = rootView.findViewById(id);
            if (tvExhibitionName == null) {
                break missingId;
            }

            id = R.id.tv_live_time;
            TextView tvLiveTime = rootView.findViewById(id);
            if (tvLiveTime == null) {
                break missingId;
            }

            id = R.id.tv_live_title;
            TextView tvLiveTitle = rootView.findViewById(id);
            if (tvLiveTitle == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.v_tag;
            ConstraintLayout vTag = rootView.findViewById(id);
            if (vTag == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
            // the given root is not a ConstraintLayout.
            return new ItemLiveBinding((ConstraintLayout) rootView, ivExhibitionAvatar, ivLive, ivLiveOval, tvEnter,
                    tvExhibitionName, tvLiveTime, tvLiveTitle, tvTag, vTag);
        }
        // getResourceName turns the integer ID into its package:type/entry name, so a missing
        // tv_tag is reported by that name rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
