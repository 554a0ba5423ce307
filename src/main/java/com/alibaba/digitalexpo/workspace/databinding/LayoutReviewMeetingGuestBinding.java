/*
 * Binds the meeting guest layout: two TextViews and a nested ItemMeetingGuestBinding for the
 * included guest item, under a ConstraintLayout root. bind resolves the two text views, then the
 * include root, which it passes to ItemMeetingGuestBinding.bind. The first absent id ends in a
 * NullPointerException carrying its resource name.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

// ViewBinding between layout/layout_review_meeting_guest.xml and Java/Kotlin
public final class LayoutReviewMeetingGuestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvReviewMeetingGuestInfoText;
    @NonNull
    public final TextView tvReviewMeetingGuestNext;
    /**
     * Holds the guest item's binding, built by ItemMeetingGuestBinding.bind, rather than its View.
     */
    @NonNull
    public final ItemMeetingGuestBinding vMeetingGuest;

    private LayoutReviewMeetingGuestBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView tvReviewMeetingGuestInfoText, @NonNull TextView tvReviewMeetingGuestNext,
        @NonNull ItemMeetingGuestBinding vMeetingGuest) {
        this.rootView = rootView;
        this.tvReviewMeetingGuestInfoText = tvReviewMeetingGuestInfoText;
        this.tvReviewMeetingGuestNext = tvReviewMeetingGuestNext;
        this.vMeetingGuest = vMeetingGuest;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static LayoutReviewMeetingGuestBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach; the caller adds getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutReviewMeetingGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root that bind needs;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_review_meeting_guest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutReviewMeetingGuestBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Order decides the reported id: with both text views absent, the message names
            // tv_review_meeting_guest_info_text, the first one checked.
            id = R.id.tv_review_meeting_guest_info_text;
            TextView tvReviewMeetingGuestInfoText = rootView.findViewById(id);
            if (tvReviewMeetingGuestInfoText == null) {
                break missingId;
            }

            id = R.id.tv_review_meeting_guest_next;
            TextView tvReviewMeetingGuestNext = rootView.findViewById(id);
            if (tvReviewMeetingGuestNext == null) {
                break missingId;
            }

            id = R.id.v_meeting_guest;
            View vMeetingGuest = rootView.findViewById(id);
            if (vMeetingGuest == null) {
                break missingId;
            }
            // Delegates to the guest item's own bind; an exception from it passes through
            // unchanged.
            ItemMeetingGuestBinding binding_vMeetingGuest = ItemMeetingGuestBinding.bind(vMeetingGuest);

            // The cast requires a ConstraintLayout root and runs only after all three lookups
            // succeed.
            return new LayoutReviewMeetingGuestBinding((ConstraintLayout) rootView,
                tvReviewMeetingGuestInfoText, tvReviewMeetingGuestNext, binding_vMeetingGuest);
        }
        // id holds the lookup that failed, so getResourceName yields that view's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
