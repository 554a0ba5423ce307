/*
 * Binds the activity_select layout: a RecyclerView, a submit TextView, two tip TextViews, a
 * CommonToolBar and the root ConstraintLayout. Inflating by either method ends in bind. bind
 * checks each required child by ID and throws with the name of the first one that is missing. One
 * field, vContainer, needs no lookup because it is the root itself.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;

/**
 * Instances exist only through bind, since the constructor is private.
 */
public final class ActivitySelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvSelect;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTip1;

    @NonNull
    public final TextView tvTip2;

    /**
     * Refers to the same object as rootView, because bind assigns the cast root to it.
     */
    @NonNull
    public final ConstraintLayout vContainer;

    @NonNull
    public final CommonToolBar vTitle;

    private ActivitySelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvSelect, @NonNull TextView tvSubmit, @NonNull TextView tvTip1,
            @NonNull TextView tvTip2, @NonNull ConstraintLayout vContainer,
            @NonNull CommonToolBar vTitle) {
        this.rootView = rootView;
        this.rvSelect = rvSelect;
        this.tvSubmit = tvSubmit;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
        this.vContainer = vContainer;
        this.vTitle = vTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes this call return the new root. Attaching it is
        // left to the explicit addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID before the search, so a break leaves id pointing at the view
        // that was missing. For example, if tv_tip2 is absent, the message names tv_tip2 and
        // v_title is never searched.
        missingId: {
            id = R.id.rv_select;
            RecyclerView rvSelect = rootView.findViewById(id);
            if (rvSelect == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_tip1;
            TextView tvTip1 = rootView.findViewById(id);
            if (tvTip1 == null) {
                break missingId;
            }

            id = R.id.tv_tip2;
            TextView tvTip2 = rootView.findViewById(id);
            if (tvTip2 == null) {
                break missingId;
            }

            // No search is made here: the root cannot be missing from itself. id keeps the last
            // searched value until the toolbar step overwrites it.
            ConstraintLayout vContainer = (ConstraintLayout) rootView;

            id = R.id.v_title;
            CommonToolBar vTitle = rootView.findViewById(id);
            if (vTitle == null) {
                break missingId;
            }

            // The same cast root fills both rootView and vContainer. A root of another type throws
            // ClassCastException at the first cast.
            return new ActivitySelectBinding((ConstraintLayout) rootView, rvSelect, tvSubmit,
                    tvTip1, tvTip2, vContainer, vTitle);
        }
        // getResourceName gives the package:type/entry form of the missing ID for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
