/*
 * Binds the activity_search layout: a cancel TextView, a title ConstraintLayout, a SearchView and
 * a FragmentContainerView instead of a list. Both inflate methods end in bind. bind resolves each
 * child by ID in a fixed order and throws NullPointerException on the first one it cannot find,
 * naming it by resource name.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.view.SearchView;

/**
 * The fields are final and set once by the private constructor, so they return the same view
 * objects for the binding's whole lifetime.
 */
public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final FragmentContainerView fcvContainer;

    @NonNull
    public final SearchView viewSearch;

    private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
            @NonNull ConstraintLayout clTitle, @NonNull FragmentContainerView fcvContainer,
            @NonNull SearchView viewSearch) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.clTitle = clTitle;
        this.fcvContainer = fcvContainer;
        this.viewSearch = viewSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, not by the inflater. With false, inflate returns the
        // inflated root, while true would return the parent and bind would search the wrong view.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        int id;
        // A break skips the constructor call and falls through to the error path, with id holding
        // the ID that was not found. The lookup order is btn_cancel, cl_title, fcv_container, then
        // view_search.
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

            id = R.id.fcv_container;
            FragmentContainerView fcvContainer = rootView.findViewById(id);
            if (fcvContainer == null) {
                break missingId;
            }

            id = R.id.view_search;
            SearchView viewSearch = rootView.findViewById(id);
            if (viewSearch == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new ActivitySearchBinding((ConstraintLayout) rootView, btnCancel, clTitle,
                    fcvContainer, viewSearch);
        }
        // Converts the numeric ID into its package:type/entry name so the exception says which
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
