/*
 * Binds the item_live_msg layout, whose root is itself a single TextView with no child views to
 * look up. Its bind just checks the root and casts it, so the binding is simply that TextView.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ItemLiveMsgBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemLiveMsgBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_live_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveMsgBinding bind(@NonNull View rootView) {
        // The @NonNull annotation does not stop a null at runtime, so this check throws
        // NullPointerException with the parameter name as its message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a TextView, for example if the layout root
        // were turned into a container.
        return new ItemLiveMsgBinding((TextView) rootView);
    }
}
