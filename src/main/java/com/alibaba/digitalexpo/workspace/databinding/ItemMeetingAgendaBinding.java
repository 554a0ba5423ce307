/*
 * Binds the item_meeting_agenda layout: a ConstraintLayout root whose eleven required children are
 * kept as typed fields. Nine of them are TextViews, and two are ExpandableTextView from the
 * project's own view package. Both inflate overloads inflate item_meeting_agenda and pass the
 * result to bind; bind can also be called on a root that already exists. bind looks up all eleven
 * IDs in declaration order and either returns a binding with every field set or throws a
 * NullPointerException carrying the resource name of the first ID it could not find.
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

public final class ItemMeetingAgendaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every child field, it is final and set once in the constructor, so it keeps pointing at
     * the view found when bind ran.
     */
    @NonNull
    public final TextView tvReviewMeetingAgendaContentEn;

    @NonNull
    public final TextView tvReviewMeetingAgendaDesc;

    @NonNull
    public final TextView tvReviewMeetingAgendaEndTime;

    @NonNull
    public final TextView tvReviewMeetingAgendaGuest;

    @NonNull
    public final TextView tvReviewMeetingAgendaNext;

    @NonNull
    public final TextView tvReviewMeetingAgendaStartTime;

    @NonNull
    public final TextView tvReviewMeetingAgendaText;

    @NonNull
    public final TextView tvReviewMeetingAgendaTitle;

    @NonNull
    public final TextView tvReviewMeetingAgendaTitleEn;

    /**
     * Declared with the project's ExpandableTextView class; a view with this ID of another class
     * would throw ClassCastException in bind rather than being reported as missing.
     */
    @NonNull
    public final ExpandableTextView vReviewMeetingAgendaContentEn;

    @NonNull
    public final ExpandableTextView vReviewMeetingAgendaDesc;

    /**
     * Private, so bind is the only way to get an instance, and it passes all eleven views only
     * after checking each for null.
     */
    private ItemMeetingAgendaBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvReviewMeetingAgendaContentEn, @NonNull TextView tvReviewMeetingAgendaDesc,
            @NonNull TextView tvReviewMeetingAgendaEndTime, @NonNull TextView tvReviewMeetingAgendaGuest,
            @NonNull TextView tvReviewMeetingAgendaNext, @NonNull TextView tvReviewMeetingAgendaStartTime,
            @NonNull TextView tvReviewMeetingAgendaText, @NonNull TextView tvReviewMeetingAgendaTitle,
            @NonNull TextView tvReviewMeetingAgendaTitleEn, @NonNull ExpandableTextView vReviewMeetingAgendaContentEn,
            @NonNull ExpandableTextView vReviewMeetingAgendaDesc) {
        this.rootView = rootView;
        this.tvReviewMeetingAgendaContentEn = tvReviewMeetingAgendaContentEn;
        this.tvReviewMeetingAgendaDesc = tvReviewMeetingAgendaDesc;
        this.tvReviewMeetingAgendaEndTime = tvReviewMeetingAgendaEndTime;
        this.tvReviewMeetingAgendaGuest = tvReviewMeetingAgendaGuest;
        this.tvReviewMeetingAgendaNext = tvReviewMeetingAgendaNext;
        this.tvReviewMeetingAgendaStartTime = tvReviewMeetingAgendaStartTime;
        this.tvReviewMeetingAgendaText = tvReviewMeetingAgendaText;
        this.tvReviewMeetingAgendaTitle = tvReviewMeetingAgendaTitle;
        this.tvReviewMeetingAgendaTitleEn = tvReviewMeetingAgendaTitleEn;
        this.vReviewMeetingAgendaContentEn = vReviewMeetingAgendaContentEn;
        this.vReviewMeetingAgendaDesc = vReviewMeetingAgendaDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The root passed to bind, already cast to ConstraintLayout there.
        return rootView;
    }

    @NonNull
    public static ItemMeetingAgendaBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root element's layout_ attributes are not applied when the view
        // is inflated.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeetingAgendaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflated root as the return value, while a non-null parent still
        // shapes its layout params; any attaching happens separately below.
        View root = inflater.inflate(R.layout.item_meeting_agenda, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMeetingAgendaBinding bind(@NonNull View rootView) {
        // The ID of the last looked-up view is kept so a missing one can be reported.
        int id;
        // Because id is reassigned before each of the eleven lookups, breaking out leaves it
        // naming the view that failed; lookups stop at the first null, so with both
        // tv_review_meeting_agenda_guest and v_review_meeting_agenda_desc absent, only the guest
        // ID is reported.
        missingId: {
            id = R.id.tv_review_meeting_agenda_content_en;
            TextView tvReviewMeetingAgendaContentEn = rootView.findViewById(id);
            if (tvReviewMeetingAgendaContentEn == null) {
                break missingId;
            }

            id = R.id.tv_review_meeting_agenda_desc;
            TextView tvReviewMeetingAgendaDesc = rootView.findViewById(id);
            if (tvReviewMeetingAgendaDesc == null) {
                break missingId;
            }

            id = R.id.tv_review_meeting_agenda_end_time;
            TextView tvReviewMeetingAgendaEndTime = rootView.findViewById(id);
            if (tvReviewMeetingAgendaEndTime == null) {
                break missingId;
            }

            id = R.id.tv_review_meeting_agenda_guest;
            TextView tvReviewMeetingAgendaGuest = rootView.findViewById(id);
            if (tvReviewMeetingAgendaGuest == null) {
                break missingId;
            }

            id = R.id.tv_review_meeting_agenda_next;
            TextView tvReviewMeetingAgendaNext = rootView.findViewById(id);
            if (tvReviewMeetingAgendaNext == null) {
                break missingId;
            }

            id = R.id.tv_review_meeting_agenda_start_time;
            TextView tvReviewMeetingAgendaStartTime = rootView.findViewById(id);
            if (tvReviewMeetingAgendaStartTime == null) {
                break missingId;
            }

            id = R.id.tv_review_meeting_agenda_text;
            TextView tvReviewMeetingAgendaText = rootView.findViewById(id);
            if (tvReviewMeetingAgendaText == null) {
                break missingId;
            }

            id = R.id.tv_review_meeting_agenda_title;
            TextView tvReviewMeetingAgendaTitle = rootView.findViewById(id);
            if (tvReviewMeetingAgendaTitle == null) {
                break missingId;
            }

            id = R.id.tv_review_meeting_agenda_title_en;
            TextView tvReviewMeetingAgendaTitleEn = rootView.findViewById(id);
            if (tvReviewMeetingAgendaTitleEn == null) {
                break missingId;
            }

            // The two ExpandableTextView lookups come last, so they are checked only if all nine
            // TextViews were found.
            id = R.id.v_review_meeting_agenda_content_en;
            ExpandableTextView vReviewMeetingAgendaContentEn = rootView.findViewById(id);
            if (vReviewMeetingAgendaContentEn == null) {
                break missingId;
            }

            id = R.id.v_review_meeting_agenda_desc;
            ExpandableTextView vReviewMeetingAgendaDesc = rootView.findViewById(id);
            if (vReviewMeetingAgendaDesc == null) {
                break missingId;
            }

            // Reached only after all eleven lookups returned non-null; the argument order must
            // match the constructor's parameters, and a root that is not a ConstraintLayout fails
            // the cast with ClassCastException.
            return new ItemMeetingAgendaBinding((ConstraintLayout) rootView, tvReviewMeetingAgendaContentEn,
                    tvReviewMeetingAgendaDesc, tvReviewMeetingAgendaEndTime, tvReviewMeetingAgendaGuest,
                    tvReviewMeetingAgendaNext, tvReviewMeetingAgendaStartTime, tvReviewMeetingAgendaText,
                    tvReviewMeetingAgendaTitle, tvReviewMeetingAgendaTitleEn, vReviewMeetingAgendaContentEn,
                    vReviewMeetingAgendaDesc);
        }
        // getResourceName gives the package:type/entry form of the missing ID, which goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
