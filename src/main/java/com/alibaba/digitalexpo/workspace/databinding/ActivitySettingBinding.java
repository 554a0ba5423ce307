/*
 * Binds the activity_setting layout: three CommonItemView rows, a plain View, a LinearLayout and a
 * CommonToolBar inside a root ConstraintLayout. Callers get a binding from either inflate method
 * or from bind on an existing root. inflate always hands its new root to bind. bind searches for
 * each child by ID in a fixed order. If any search returns null, it stops and throws
 * NullPointerException naming that ID, so a binding never holds a null field.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.view.CommonItemView;

/**
 * The constructor is private, so bind is the only way to build an instance.
 */
public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonItemView vAbout;

    /**
     * Declared as plain View, so any widget type under v_line satisfies the lookup.
     */
    @NonNull
    public final View vLine;

    @NonNull
    public final LinearLayout vLogout;

    @NonNull
    public final CommonItemView vSwitchLanguage;

    @NonNull
    public final CommonItemView vSwitchNotification;

    @NonNull
    public final CommonToolBar vTitle;

    private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonItemView vAbout, @NonNull View vLine, @NonNull LinearLayout vLogout,
            @NonNull CommonItemView vSwitchLanguage,
            @NonNull CommonItemView vSwitchNotification, @NonNull CommonToolBar vTitle) {
        this.rootView = rootView;
        this.vAbout = vAbout;
        this.vLine = vLine;
        this.vLogout = vLogout;
        this.vSwitchLanguage = vSwitchLanguage;
        this.vSwitchNotification = vSwitchNotification;
        this.vTitle = vTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the new root instead of the parent. That
        // root is what bind must search. Attaching is done separately, and parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path. Because id is
        // assigned before each search, it always holds the first missing ID. For example, if
        // v_logout is absent, v_about and v_line resolve first and the message names v_logout.
        missingId: {
            id = R.id.v_about;
            CommonItemView vAbout = rootView.findViewById(id);
            if (vAbout == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.v_logout;
            LinearLayout vLogout = rootView.findViewById(id);
            if (vLogout == null) {
                break missingId;
            }

            id = R.id.v_switch_language;
            CommonItemView vSwitchLanguage = rootView.findViewById(id);
            if (vSwitchLanguage == null) {
                break missingId;
            }

            id = R.id.v_switch_notification;
            CommonItemView vSwitchNotification = rootView.findViewById(id);
            if (vSwitchNotification == null) {
                break missingId;
            }

            id = R.id.v_title;
            CommonToolBar vTitle = rootView.findViewById(id);
            if (vTitle == null) {
                break missingId;
            }

            // Casting the root means a layout whose root is not a ConstraintLayout throws
            // ClassCastException here instead of the missing-view exception.
            return new ActivitySettingBinding((ConstraintLayout) rootView, vAbout, vLine, vLogout,
                    vSwitchLanguage, vSwitchNotification, vTitle);
        }
        // Resolves the numeric ID into a package:type/entry string for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
