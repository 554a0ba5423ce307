/*
 * Binds the review-meeting layout, whose ConstraintLayout root holds four included sections:
 * agenda, basic info, configuration and guest. Its bind finds each include root by id and
 * delegates to that section's own bind, so one call builds the whole tree of bindings. The first
 * absent include id, or any exception from a nested bind, stops construction.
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

// ViewBinding between layout/layout_review_meeting.xml and Java/Kotlin
public final class LayoutReviewMeetingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Each public field holds a section's binding rather than its View.
     */
    @NonNull
    public final ItemMeetingAgendaBinding vReviewMeetingAgenda;
    @NonNull
    public final LayoutReviewMeetingBasicBinding vReviewMeetingBasic;
    @NonNull
    public final LayoutReviewMeetingConfigurationBinding vReviewMeetingConfiguration;
    @NonNull
    public final LayoutReviewMeetingGuestBinding vReviewMeetingGuest;

    private LayoutReviewMeetingBinding(@NonNull ConstraintLayout rootView,
        @NonNull ItemMeetingAgendaBinding vReviewMeetingAgenda,
        @NonNull LayoutReviewMeetingBasicBinding vReviewMeetingBasic,
        @NonNull LayoutReviewMeetingConfigurationBinding vReviewMeetingConfiguration,
        @NonNull LayoutReviewMeetingGuestBinding vReviewMeetingGuest) {
        this.rootView = rootView;
        this.vReviewMeetingAgenda = vReviewMeetingAgenda;
        this.vReviewMeetingBasic = vReviewMeetingBasic;
        this.vReviewMeetingConfiguration = vReviewMeetingConfiguration;
        this.vReviewMeetingGuest = vReviewMeetingGuest;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static LayoutReviewMeetingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach; the caller places getRoot() in a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutReviewMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters; attaching happens below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_review_meeting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutReviewMeetingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Sections are bound in the order agenda, basic, configuration, guest; with agenda
            // present and both basic and guest absent, the error names v_review_meeting_basic.
            id = R.id.v_review_meeting_agenda;
            View vReviewMeetingAgenda = rootView.findViewById(id);
            if (vReviewMeetingAgenda == null) {
                break missingId;
            }
            // The agenda include is bound with ItemMeetingAgendaBinding, not
            // LayoutReviewMeetingAgendaBinding.
            ItemMeetingAgendaBinding binding_vReviewMeetingAgenda = ItemMeetingAgendaBinding.bind(vReviewMeetingAgenda);

            id = R.id.v_review_meeting_basic;
            View vReviewMeetingBasic = rootView.findViewById(id);
            if (vReviewMeetingBasic == null) {
                break missingId;
            }
            // LayoutReviewMeetingBasicBinding.bind casts its argument to ConstraintLayout, so this
            // include root must be one, and a missing child inside it throws with that child's id
            // rather than v_review_meeting_basic.
            LayoutReviewMeetingBasicBinding binding_vReviewMeetingBasic = LayoutReviewMeetingBasicBinding.bind(vReviewMeetingBasic);

            id = R.id.v_review_meeting_configuration;
            View vReviewMeetingConfiguration = rootView.findViewById(id);
            if (vReviewMeetingConfiguration == null) {
                break missingId;
            }
            LayoutReviewMeetingConfigurationBinding binding_vReviewMeetingConfiguration = LayoutReviewMeetingConfigurationBinding.bind(vReviewMeetingConfiguration);

            id = R.id.v_review_meeting_guest;
            View vReviewMeetingGuest = rootView.findViewById(id);
            if (vReviewMeetingGuest == null) {
                break missingId;
            }
            LayoutReviewMeetingGuestBinding binding_vReviewMeetingGuest = LayoutReviewMeetingGuestBinding.bind(vReviewMeetingGuest);

            // The root cast to ConstraintLayout runs only after all four nested bindings succeed.
            return new LayoutReviewMeetingBinding((ConstraintLayout) rootView,
                binding_vReviewMeetingAgenda, binding_vReviewMeetingBasic,
                binding_vReviewMeetingConfiguration, binding_vReviewMeetingGuest);
        }
        // id still holds the include id whose lookup failed; an exception thrown inside a nested
        // bind passes straight out and never reaches this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
