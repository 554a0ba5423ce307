/*
 * Binds the basic-info meeting layout: its ConstraintLayout root, ten TextViews, two
 * ExpandableTextViews, a LabelLayout and two nested bindings for the included cover and attachment
 * layouts. Inflate builds the layout and passes its root to bind, which looks up each child by id
 * in a fixed order. It stops at the first one not found and names it in a NullPointerException.
 * The private constructor runs only after every lookup has returned a non-null view.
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
import com.alibaba.digitalexpo.workspace.view.ExpandableTextView;
import com.alibaba.digitalexpo.workspace.view.LabelLayout;

// ViewBinding between layout/layout_review_meeting_basic.xml and Java/Kotlin
public final class LayoutReviewMeetingBasicBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, typed as ConstraintLayout because bind casts the
     * root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvReviewMeetingAttachment;
    @NonNull
    public final TextView tvReviewMeetingBasicText;
    @NonNull
    public final TextView tvReviewMeetingDesc;
    @NonNull
    public final TextView tvReviewMeetingDescEn;
    @NonNull
    public final TextView tvReviewMeetingEndTime;
    @NonNull
    public final TextView tvReviewMeetingLocation;
    @NonNull
    public final TextView tvReviewMeetingLocationEn;
    @NonNull
    public final TextView tvReviewMeetingName;
    @NonNull
    public final TextView tvReviewMeetingNameEn;
    @NonNull
    public final TextView tvReviewMeetingStartTime;
    /**
     * Holds the binding that bind builds from the view with id v_meeting_cover, not that View
     * itself; vReviewMeetingAttachment below works the same way.
     */
    @NonNull
    public final LayoutReviewCoverBinding vMeetingCover;
    @NonNull
    public final LayoutReviewAttachmentBinding vReviewMeetingAttachment;
    /**
     * Both ExpandableTextView fields are separate views from the tvReviewMeetingDesc and
     * tvReviewMeetingDescEn TextViews, each with its own id.
     */
    @NonNull
    public final ExpandableTextView vReviewMeetingDesc;
    @NonNull
    public final ExpandableTextView vReviewMeetingDescEn;
    @NonNull
    public final LabelLayout vReviewMeetingLabel;

    private LayoutReviewMeetingBasicBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView tvReviewMeetingAttachment, @NonNull TextView tvReviewMeetingBasicText,
        @NonNull TextView tvReviewMeetingDesc, @NonNull TextView tvReviewMeetingDescEn,
        @NonNull TextView tvReviewMeetingEndTime, @NonNull TextView tvReviewMeetingLocation,
        @NonNull TextView tvReviewMeetingLocationEn, @NonNull TextView tvReviewMeetingName,
        @NonNull TextView tvReviewMeetingNameEn, @NonNull TextView tvReviewMeetingStartTime,
        @NonNull LayoutReviewCoverBinding vMeetingCover,
        @NonNull LayoutReviewAttachmentBinding vReviewMeetingAttachment,
        @NonNull ExpandableTextView vReviewMeetingDesc, @NonNull ExpandableTextView vReviewMeetingDescEn,
        @NonNull LabelLayout vReviewMeetingLabel) {
        // Only stores references; every lookup and null check happens in bind before this runs,
        // and the constructor is private, so bind is the sole way to create an instance.
        this.rootView = rootView;
        this.tvReviewMeetingAttachment = tvReviewMeetingAttachment;
        this.tvReviewMeetingBasicText = tvReviewMeetingBasicText;
        this.tvReviewMeetingDesc = tvReviewMeetingDesc;
        this.tvReviewMeetingDescEn = tvReviewMeetingDescEn;
        this.tvReviewMeetingEndTime = tvReviewMeetingEndTime;
        this.tvReviewMeetingLocation = tvReviewMeetingLocation;
        this.tvReviewMeetingLocationEn = tvReviewMeetingLocationEn;
        this.tvReviewMeetingName = tvReviewMeetingName;
        this.tvReviewMeetingNameEn = tvReviewMeetingNameEn;
        this.tvReviewMeetingStartTime = tvReviewMeetingStartTime;
        this.vMeetingCover = vMeetingCover;
        this.vReviewMeetingAttachment = vReviewMeetingAttachment;
        this.vReviewMeetingDesc = vReviewMeetingDesc;
        this.vReviewMeetingDescEn = vReviewMeetingDescEn;
        this.vReviewMeetingLabel = vReviewMeetingLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    /**
     * With no parent, the root gets no layout parameters from a container and is left detached for
     * the caller to add.
     */
    @NonNull
    public static LayoutReviewMeetingBasicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutReviewMeetingBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout parameters, while attachToRoot false makes the inflater return
        // the layout root itself; attachToParent true needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.layout_review_meeting_basic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutReviewMeetingBasicBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Lookups run in this fixed order, which decides the reported id: if
            // tv_review_meeting_name and v_review_meeting_label are both absent, id holds
            // R.id.tv_review_meeting_name when the break fires, and the label is never checked.
            id = R.id.tv_review_meeting_attachment;
            // findViewById searches rootView and its descendants; a null rootView throws here,
            // since this bind has no explicit null check.
            TextView tvReviewMeetingAttachment = rootView.findViewById(id);
            if (tvReviewMeetingAttachment == null) {
                break missingId;
            }

            id = R.id.tv_review_meeting_basic_text;
            TextView tvReviewMeetingBasicText = rootView.findViewById(id);
            if (tvReviewMeetingBasicText == null) {
                break missingId;
            }

            id = R.id.tv_review_meeting_desc;
            TextView tvReviewMeetingDesc = rootView.findViewById(id);
            if (tvReviewMeetingDesc == null) {
                break missingId;
            }

            id = R.id.tv_review_meeting_desc_en;
            TextView tvReviewMeetingDescEn = rootView.findViewById(id);
            if (tvReviewMeetingDescEn == null) {
                break missingId;
            }

            id = R.id.tv_review_meeting_end_time;
            TextView tvReviewMeetingEndTime = rootView.findViewById(id);
            if (tvReviewMeetingEndTime == null) {
                break missingId;
            }

            id = R.id.tv_review_meeting_location;
            TextView tvReviewMeetingLocation = rootView.findViewById(id);
            if (tvReviewMeetingLocation == null) {
                break missingId;
            }

            id = R.id.tv_review_meeting_location_en;
            TextView tvReviewMeetingLocationEn = rootView.findViewById(id);
            if (tvReviewMeetingLocationEn == null) {
                break missingId;
            }

            id = R.id.tv_review_meeting_name;
            TextView tvReviewMeetingName = rootView.findViewById(id);
            if (tvReviewMeetingName == null) {
                break missingId;
            }

            id = R.id.tv_review_meeting_name_en;
            TextView tvReviewMeetingNameEn = rootView.findViewById(id);
            if (tvReviewMeetingNameEn == null) {
                break missingId;
            }

            id = R.id.tv_review_meeting_start_time;
            TextView tvReviewMeetingStartTime = rootView.findViewById(id);
            if (tvReviewMeetingStartTime == null) {
                break missingId;
            }

            id = R.id.v_meeting_cover;
            View vMeetingCover = rootView.findViewById(id);
            if (vMeetingCover == null) {
                break missingId;
            }
            // The include root found above goes to the cover layout's own bind; an exception from
            // it leaves this method before any later id is checked.
            LayoutReviewCoverBinding binding_vMeetingCover = LayoutReviewCoverBinding.bind(vMeetingCover);

            id = R.id.v_review_meeting_attachment;
            View vReviewMeetingAttachment = rootView.findViewById(id);
            if (vReviewMeetingAttachment == null) {
                break missingId;
            }
            // Same delegation for the attachment include, after the cover binding is already
            // built.
            LayoutReviewAttachmentBinding binding_vReviewMeetingAttachment = LayoutReviewAttachmentBinding.bind(vReviewMeetingAttachment);

            id = R.id.v_review_meeting_desc;
            // findViewById is generic, so a view with this id of another class throws
            // ClassCastException at this assignment instead of a missing-id error.
            ExpandableTextView vReviewMeetingDesc = rootView.findViewById(id);
            if (vReviewMeetingDesc == null) {
                break missingId;
            }

            id = R.id.v_review_meeting_desc_en;
            ExpandableTextView vReviewMeetingDescEn = rootView.findViewById(id);
            if (vReviewMeetingDescEn == null) {
                break missingId;
            }

            id = R.id.v_review_meeting_label;
            LabelLayout vReviewMeetingLabel = rootView.findViewById(id);
            if (vReviewMeetingLabel == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout; any other root throws
            // ClassCastException even after every child was found.
            return new LayoutReviewMeetingBasicBinding((ConstraintLayout) rootView,
                tvReviewMeetingAttachment, tvReviewMeetingBasicText, tvReviewMeetingDesc,
                tvReviewMeetingDescEn, tvReviewMeetingEndTime, tvReviewMeetingLocation,
                tvReviewMeetingLocationEn, tvReviewMeetingName, tvReviewMeetingNameEn,
                tvReviewMeetingStartTime, binding_vMeetingCover, binding_vReviewMeetingAttachment,
                vReviewMeetingDesc, vReviewMeetingDescEn, vReviewMeetingLabel);
        }
        // Reached only through a break; getResourceName turns the id assigned last into its full
        // resource name, so a failed tv_review_meeting_desc lookup gives a message ending in
        // tv_review_meeting_desc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
