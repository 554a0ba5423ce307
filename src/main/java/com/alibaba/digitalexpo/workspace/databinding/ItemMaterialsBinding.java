/*
 * Wraps the item_materials layout: a ConstraintLayout root with four required children, an icon, a
 * name, a size and a line view. Both inflate overloads inflate item_materials and pass the root to
 * bind. bind resolves the children in that order and returns a complete binding or throws, naming
 * the first missing ID.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ItemMaterialsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvMaterialsName;

    @NonNull
    public final TextView tvMaterialsSize;

    /**
     * Typed as plain View, so any view class with the v_line ID satisfies the lookup; only its
     * presence is checked.
     */
    @NonNull
    public final View vLine;

    /**
     * Private, reached only from bind once all four lookups are non-null.
     */
    private ItemMaterialsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvMaterialsName, @NonNull TextView tvMaterialsSize, @NonNull View vLine) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvMaterialsName = tvMaterialsName;
        this.tvMaterialsSize = tvMaterialsSize;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMaterialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false flag keeps the inflated root as the return value; a non-null parent still
        // supplies its layout params.
        View root = inflater.inflate(R.layout.item_materials, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMaterialsBinding bind(@NonNull View rootView) {
        // The ID of the last looked-up view is kept so a missing one can be reported.
        int id;
        // id is set before each lookup, so a break leaves it naming the failed view; a missing
        // iv_icon stops the scan before the text views are checked.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_materials_name;
            TextView tvMaterialsName = rootView.findViewById(id);
            if (tvMaterialsName == null) {
                break missingId;
            }

            id = R.id.tv_materials_size;
            TextView tvMaterialsSize = rootView.findViewById(id);
            if (tvMaterialsSize == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            // All children were found; the cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            return new ItemMaterialsBinding((ConstraintLayout) rootView, ivIcon, tvMaterialsName, tvMaterialsSize,
                    vLine);
        }
        // Turns the integer ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
