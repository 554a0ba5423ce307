/*
 * Holds the inflated agenda layout's root, which must be a ConstraintLayout, and returns it from
 * getRoot. Both inflate overloads end in bind, which checks and casts the view; no child views are
 * looked up.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

// ViewBinding between layout/layout_review_meeting_agenda.xml and Java/Kotlin
public final class LayoutReviewMeetingAgendaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private LayoutReviewMeetingAgendaBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static LayoutReviewMeetingAgendaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutReviewMeetingAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout parameters, but attachToRoot false makes the inflater return the
        // layout's own root for bind; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_review_meeting_agenda, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutReviewMeetingAgendaBinding bind(@NonNull View rootView) {
        // Without this check the cast would let null through and the binding would hold no root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutReviewMeetingAgendaBinding((ConstraintLayout) rootView);
    }
}
