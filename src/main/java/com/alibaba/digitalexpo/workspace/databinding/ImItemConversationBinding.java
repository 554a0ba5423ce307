/*
 * Binds the im_item_conversation layout to typed fields: a ConstraintLayout root holding two
 * Guidelines, a divider View, a ShapeableImageView and four TextViews. inflate creates the tree
 * and passes it to bind. bind looks up all eight children once, in a fixed order, and builds the
 * holder only when every one is present. Otherwise it throws, naming the first absent ID. The
 * fields are final, so the holder mirrors one view tree for its whole lifetime.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ImItemConversationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Kept as a Guideline reference so callers can read or adjust this constraint anchor, even
     * though it draws nothing itself.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline horGuideline;

    @NonNull
    public final View imViewItemDivider;

    @NonNull
    public final ShapeableImageView sivPortrait;

    @NonNull
    public final TextView tvConversationDate;

    @NonNull
    public final TextView tvConversationMessage;

    @NonNull
    public final TextView tvConversationName;

    @NonNull
    public final TextView tvUnread;

    private ImItemConversationBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline, @NonNull Guideline horGuideline,
            @NonNull View imViewItemDivider, @NonNull ShapeableImageView sivPortrait,
            @NonNull TextView tvConversationDate, @NonNull TextView tvConversationMessage,
            @NonNull TextView tvConversationName, @NonNull TextView tvUnread) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.horGuideline = horGuideline;
        this.imViewItemDivider = imViewItemDivider;
        this.sivPortrait = sivPortrait;
        this.tvConversationDate = tvConversationDate;
        this.tvConversationMessage = tvConversationMessage;
        this.tvConversationName = tvConversationName;
        this.tvUnread = tvUnread;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImItemConversationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching the root but still lets a non-null parent supply
        // layout parameters. The root is attached explicitly afterwards only when attachToParent
        // is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.im_item_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImItemConversationBinding bind(@NonNull View rootView) {
        int id;
        // Eight lookups share this labeled block. Each sets id first, so a break leaves id on the
        // view that returned null. The check order is guideline, hor_guideline,
        // im_view_item_divider, siv_portrait, then the four text IDs. If siv_portrait and
        // tv_unread are both absent, only siv_portrait is reported.
        missingId: {
            id = R.id.guideline;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.hor_guideline;
            Guideline horGuideline = rootView.findViewById(id);
            if (horGuideline == null) {
                break missingId;
            }

            id = R.id.im_view_item_divider;
            View imViewItemDivider = rootView.findViewById(id);
            if (imViewItemDivider == null) {
                break missingId;
            }

            id = R.id.siv_portrait;
            ShapeableImageView sivPortrait = rootView.findViewById(id);
            if (sivPortrait == null) {
                break missingId;
            }

            id = R.id.tv_conversation_date;
            TextView tvConversationDate = rootView.findViewById(id);
            if (tvConversationDate == null) {
                break missingId;
            }

            id = R.id.tv_conversation_message;
            TextView tvConversationMessage = rootView.findViewById(id);
            if (tvConversationMessage == null) {
                break missingId;
            }

            id = R.id.tv_conversation_name;
            TextView tvConversationName = rootView.findViewById(id);
            if (tvConversationName == null) {
                break missingId;
            }

            id = R.id.tv_unread;
            TextView tvUnread = rootView.findViewById(id);
            if (tvUnread == null) {
                break missingId;
            }

            // Reached only after all eight lookups return non-null. The root must still be a
            // ConstraintLayout, or the cast throws ClassCastException.
            return new ImItemConversationBinding((ConstraintLayout) rootView, guideline, horGuideline,
                    imViewItemDivider, sivPortrait, tvConversationDate, tvConversationMessage,
                    tvConversationName, tvUnread);
        }
        // getResourceName gives the full name of the ID, so the exception identifies which
        // required view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
