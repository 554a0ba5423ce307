/*
 * Binds the meeting configuration layout: a ConstraintLayout root, five TextViews and a nested
 * binding for the included cover-video layout. Inflate hands the inflated root to bind, which
 * checks ids in order (anchor, choose audience, configuration text, reminisce settings, source,
 * then cover video) and throws at the first absent one. The private constructor runs only after
 * all six are found.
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

// ViewBinding between layout/layout_review_meeting_configuration.xml and Java/Kotlin
public final class LayoutReviewMeetingConfigurationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvReviewMeetingAnchor;
    @NonNull
    public final TextView tvReviewMeetingChooseAudience;
    @NonNull
    public final TextView tvReviewMeetingConfigurationText;
    @NonNull
    public final TextView tvReviewMeetingReminisceSettings;
    @NonNull
    public final TextView tvReviewMeetingSource;
    /**
     * Built by LayoutCoverVideoBinding.bind from the include root and held in place of that View.
     */
    @NonNull
    public final LayoutCoverVideoBinding vConfigCoverVideo;

    /**
     * Receives views that bind has already found; nothing here checks them again.
     */
    private LayoutReviewMeetingConfigurationBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView tvReviewMeetingAnchor, @NonNull TextView tvReviewMeetingChooseAudience,
        @NonNull TextView tvReviewMeetingConfigurationText,
        @NonNull TextView tvReviewMeetingReminisceSettings, @NonNull TextView tvReviewMeetingSource,
        @NonNull LayoutCoverVideoBinding vConfigCoverVideo) {
        this.rootView = rootView;
        this.tvReviewMeetingAnchor = tvReviewMeetingAnchor;
        this.tvReviewMeetingChooseAudience = tvReviewMeetingChooseAudience;
        this.tvReviewMeetingConfigurationText = tvReviewMeetingConfigurationText;
        this.tvReviewMeetingReminisceSettings = tvReviewMeetingReminisceSettings;
        this.tvReviewMeetingSource = tvReviewMeetingSource;
        this.vConfigCoverVideo = vConfigCoverVideo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static LayoutReviewMeetingConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no container layout parameters until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutReviewMeetingConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout parameters, while attachToRoot false keeps the returned view the
        // layout root that bind casts; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_review_meeting_configuration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutReviewMeetingConfigurationBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Example: if only tv_review_meeting_choose_audience is absent, the anchor check
            // passes, id becomes R.id.tv_review_meeting_choose_audience, the break fires and the
            // message names that id; the ids after it are not checked.
            id = R.id.tv_review_meeting_anchor;
            // A null rootView throws on this first findViewById, as there is no explicit null
            // check.
            TextView tvReviewMeetingAnchor = rootView.findViewById(id);
            if (tvReviewMeetingAnchor == null) {
                break missingId;
            }

            id = R.id.tv_review_meeting_choose_audience;
            TextView tvReviewMeetingChooseAudience = rootView.findViewById(id);
            if (tvReviewMeetingChooseAudience == null) {
                break missingId;
            }

            id = R.id.tv_review_meeting_configuration_text;
            TextView tvReviewMeetingConfigurationText = rootView.findViewById(id);
            if (tvReviewMeetingConfigurationText == null) {
                break missingId;
            }

            id = R.id.tv_review_meeting_reminisce_settings;
            TextView tvReviewMeetingReminisceSettings = rootView.findViewById(id);
            if (tvReviewMeetingReminisceSettings == null) {
                break missingId;
            }

            id = R.id.tv_review_meeting_source;
            TextView tvReviewMeetingSource = rootView.findViewById(id);
            if (tvReviewMeetingSource == null) {
                break missingId;
            }

            id = R.id.v_config_cover_video;
            View vConfigCoverVideo = rootView.findViewById(id);
            if (vConfigCoverVideo == null) {
                break missingId;
            }
            // The cover-video include comes last, so its nested bind runs only once all five
            // TextViews are found; any exception from it propagates unchanged.
            LayoutCoverVideoBinding binding_vConfigCoverVideo = LayoutCoverVideoBinding.bind(vConfigCoverVideo);

            // Casting the root needs the layout root to be a ConstraintLayout, or
            // ClassCastException follows.
            return new LayoutReviewMeetingConfigurationBinding((ConstraintLayout) rootView,
                tvReviewMeetingAnchor, tvReviewMeetingChooseAudience,
                tvReviewMeetingConfigurationText, tvReviewMeetingReminisceSettings,
                tvReviewMeetingSource, binding_vConfigCoverVideo);
        }
        // getResourceName turns the id left by the break into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
