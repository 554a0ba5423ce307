/*
 * Holds typed references to the eight required children of the item_live_common layout under a
 * ConstraintLayout root. Both inflate overloads funnel into bind, which resolves the children by
 * ID in a fixed order and fails fast with the missing view's resource name. Unlike the item_live
 * binding, it has no tvEnter field, and its ivLive is a Material ShapeableImageView rather than a
 * plain ImageView.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemLiveCommonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivExhibitionAvatar;

    /**
     * Declared as the Material ShapeableImageView; because findViewById's result is assigned
     * straight to this type in bind, a view with this ID of another class throws
     * ClassCastException there instead of being reported as missing.
     */
    @NonNull
    public final ShapeableImageView ivLive;

    @NonNull
    public final ImageView ivLiveOval;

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
     * Private so that only bind, after checking each lookup for null, can create a binding.
     */
    private ItemLiveCommonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivExhibitionAvatar,
            @NonNull ShapeableImageView ivLive, @NonNull ImageView ivLiveOval, @NonNull TextView tvExhibitionName,
            @NonNull TextView tvLiveTime, @NonNull TextView tvLiveTitle, @NonNull TextView tvTag,
            @NonNull ConstraintLayout vTag) {
        this.rootView = rootView;
        this.ivExhibitionAvatar = ivExhibitionAvatar;
        this.ivLive = ivLive;
        this.ivLiveOval = ivLiveOval;
        this.tvExhibitionName = tvExhibitionName;
        this.tvLiveTime = tvLiveTime;
        this.tvLiveTitle = tvLiveTitle;
        this.tvTag = tvTag;
        this.vTag = vTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Gives back the root handed to bind, typed as ConstraintLayout because bind casts it to
        // that.
        return rootView;
    }

    @NonNull
    public static ItemLiveCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching, for a view that the caller positions
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false keeps the inflated root as the return value, while a
        // non-null parent still shapes its layout params.
        View root = inflater.inflate(R.layout.item_live_common, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException here, so the two
            // arguments must agree.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveCommonBinding bind(@NonNull View rootView) {
        // The ID of the last looked-up view is kept so a missing one can be reported.
        int id;
        // Assigning id before each lookup means the break carries out the ID of the failed view;
        // lookups stop at the first null, so later IDs are never checked.
        missingId: {
            id = R.id.iv_exhibition_avatar;
            ImageView ivExhibitionAvatar = rootView.findViewById(id);
            if (ivExhibitionAvatar == null) {
                break missingId;
            }

            id = R.id.iv_live;
            ShapeableImageView ivLive = rootView.findViewById(id);
            if (ivLive == null) {
                break missingId;
            }

            id = R.id.iv_live_oval;
            ImageView ivLiveOval = rootView.findViewById(id);
            if (ivLiveOval == null) {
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

            // All eight children were found; the root cast fails with ClassCastException if bind
            // was given something other than a ConstraintLayout.
            return new ItemLiveCommonBinding((ConstraintLayout) rootView, ivExhibitionAvatar, ivLive, ivLiveOval,
                    tvExhibitionName, tvLiveTime, tvLiveTitle, tvTag, vTag);
        }
        // Converts the numeric ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
