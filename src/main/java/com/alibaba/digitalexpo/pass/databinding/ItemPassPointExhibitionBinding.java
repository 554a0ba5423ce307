/*
 * Binds the three child views of the pass-point exhibition row layout to final fields so callers
 * skip repeated lookups. Either inflate overload inflates the layout and hands the root to bind,
 * which looks up the more icon and the two text views by ID and builds the instance. A missing
 * view ends in an exception naming its ID, so a layout edit that drops or renames one fails at
 * binding time.
 */
package com.alibaba.digitalexpo.pass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.pass.R;

public final class ItemPassPointExhibitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvExhibitionName;

  private ItemPassPointExhibitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMore, @NonNull TextView tvCurrent, @NonNull TextView tvExhibitionName) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvCurrent = tvCurrent;
    this.tvExhibitionName = tvExhibitionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPassPointExhibitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPassPointExhibitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done by hand below, so passing true for
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pass_point_exhibition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPassPointExhibitionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that lookup's ID; if tv_current is
    // absent, id equals R.id.tv_current and the message below names it.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_exhibition_name;
      TextView tvExhibitionName = rootView.findViewById(id);
      if (tvExhibitionName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemPassPointExhibitionBinding((ConstraintLayout) rootView, ivMore, tvCurrent,
          tvExhibitionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
