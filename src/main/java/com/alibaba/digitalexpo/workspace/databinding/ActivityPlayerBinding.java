/*
 * Binds the activity_player layout, whose ConstraintLayout root holds one required
 * FeaturePlayerView, to a typed field. inflate creates the tree and bind finds the player by id,
 * throwing a NullPointerException that names the id if it is absent.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.live.view.player.FeaturePlayerView;
import com.alibaba.digitalexpo.workspace.R;

public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FeaturePlayerView viewPlayer;

  /**
   * Only bind calls this, after confirming the player view exists.
   */
  private ActivityPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FeaturePlayerView viewPlayer) {
    this.rootView = rootView;
    this.viewPlayer = viewPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; the root is added to it below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // Look up the required view; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.view_player;
      FeaturePlayerView viewPlayer = rootView.findViewById(id);
      if (viewPlayer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityPlayerBinding((ConstraintLayout) rootView, viewPlayer);
    }
    // The only way here is a failed player lookup, so the message always names view_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
