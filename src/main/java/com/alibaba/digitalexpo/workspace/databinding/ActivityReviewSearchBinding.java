/*
 * Holds typed references to the views of the activity_review_search layout: a cancel TextView, a
 * title ConstraintLayout, a SearchView, a SmartRefreshLayout and a RecyclerView. Callers either
 * inflate the layout through one of the two inflate methods or pass an already inflated root to
 * bind. Both paths end in bind, which looks up every child by ID and throws as soon as one is
 * absent. The fields are final, so they keep pointing at the same views for as long as the binding
 * is kept.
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

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.view.SearchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityReviewSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final RecyclerView rvReview;

    @NonNull
    public final SmartRefreshLayout srlRefresh;

    @NonNull
    public final SearchView viewSearch;

    private ActivityReviewSearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
            @NonNull ConstraintLayout clTitle, @NonNull RecyclerView rvReview,
            @NonNull SmartRefreshLayout srlRefresh, @NonNull SearchView viewSearch) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.clTitle = clTitle;
        this.rvReview = rvReview;
        this.srlRefresh = srlRefresh;
        this.viewSearch = viewSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReviewSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReviewSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root. With
        // false, inflate returns the new root rather than the parent, which is what bind needs.
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_review_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReviewSearchBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching. When a break leaves the block, id still names the
        // first view that was not found. For example, if rv_review is absent, btn_cancel and
        // cl_title resolve, and the message names rv_review.
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.cl_title;
            ConstraintLayout clTitle = rootView.findViewById(id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.rv_review;
            RecyclerView rvReview = rootView.findViewById(id);
            if (rvReview == null) {
                break missingId;
            }

            id = R.id.srl_refresh;
            SmartRefreshLayout srlRefresh = rootView.findViewById(id);
            if (srlRefresh == null) {
                break missingId;
            }

            id = R.id.view_search;
            SearchView viewSearch = rootView.findViewById(id);
            if (viewSearch == null) {
                break missingId;
            }

            // The root itself is cast, so a root that is not a ConstraintLayout throws
            // ClassCastException here even after every child was found.
            return new ActivityReviewSearchBinding((ConstraintLayout) rootView, btnCancel, clTitle,
                    rvReview, srlRefresh, viewSearch);
        }
        // getResourceName turns the numeric ID into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
