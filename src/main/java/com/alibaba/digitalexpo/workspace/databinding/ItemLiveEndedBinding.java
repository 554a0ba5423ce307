/*
 * Binds the item_live_ended layout: a ConstraintLayout root with seven required children,
 * including tvLike and tvViewData and no oval or tag views. Each inflate overload inflates
 * item_live_ended and then calls bind, which is also the entry point for an already inflated root.
 * bind resolves the children one by one and either returns a complete binding or throws, naming
 * the first child it could not find.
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

public final class ItemLiveEndedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivExhibitionAvatar;

    /**
     * Material ShapeableImageView type; a view with this ID of a different class would throw
     * ClassCastException in bind rather than being reported as missing.
     */
    @NonNull
    public final ShapeableImageView ivLive;

    @NonNull
    public final TextView tvExhibitionName;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final TextView tvLiveTime;

    @NonNull
    public final TextView tvLiveTitle;

    @NonNull
    public final TextView tvViewData;

    /**
     * Only bind calls this, and only with views it has already checked for null.
     */
    private ItemLiveEndedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivExhibitionAvatar,
            @NonNull ShapeableImageView ivLive, @NonNull TextView tvExhibitionName, @NonNull TextView tvLike,
            @NonNull TextView tvLiveTime, @NonNull TextView tvLiveTitle, @NonNull TextView tvViewData) {
        this.rootView = rootView;
        this.ivExhibitionAvatar = ivExhibitionAvatar;
        this.ivLive = ivLive;
        this.tvExhibitionName = tvExhibitionName;
        this.tvLike = tvLike;
        this.tvLiveTime = tvLiveTime;
        this.tvLiveTitle = tvLiveTitle;
        this.tvViewData = tvViewData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same object passed to bind, after its cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ItemLiveEndedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_ attributes are not turned into LayoutParams at this
        // point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveEndedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches by itself, so the method always returns the item root, and
        // attaching, when requested, is a separate addView.
        View root = inflater.inflate(R.layout.item_live_ended, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveEndedBinding bind(@NonNull View rootView) {
        // The ID of the last looked-up view is kept so a missing one can be reported.
        int id;
        // The lookup order here fixes which ID is named when more than one view is absent: for
        // example, if both tv_like and tv_view_data are missing, only tv_like is reported, because
        // the block breaks on the first null.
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

            id = R.id.tv_exhibition_name;
            TextView tvExhibitionName = rootView.findViewById(id);
            if (tvExhibitionName == null) {
                break missingId;
            }

            id = R.id.tv_like;
            TextView tvLike = rootView.findViewById(id);
            if (tvLike == null) {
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

            id = R.id.tv_view_data;
            TextView tvViewData = rootView.findViewById(id);
            if (tvViewData == null) {
                break missingId;
            }

            // Every child was found; a root that is not a ConstraintLayout fails the cast with
            // ClassCastException.
            return new ItemLiveEndedBinding((ConstraintLayout) rootView, ivExhibitionAvatar, ivLive, tvExhibitionName,
                    tvLike, tvLiveTime, tvLiveTitle, tvViewData);
        }
        // The resource name, not the raw integer, goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
