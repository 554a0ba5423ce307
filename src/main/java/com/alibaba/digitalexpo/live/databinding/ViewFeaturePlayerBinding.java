/*
 * Binds the view_feature_player layout: bind looks up the background image, thumbnail, error text
 * and SimplePlayerView by id under a given root and keeps them as fields, failing if any is
 * absent. inflate adds the layout into a required parent and then binds against that parent, so
 * the parent becomes the root.
 */
package com.alibaba.digitalexpo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.live.R;
import com.alibaba.digitalexpo.live.view.player.SimplePlayerView;

import java.util.Objects;

public final class ViewFeaturePlayerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final SimplePlayerView viewSimplePlayer;

  private ViewFeaturePlayerBinding(@NonNull View rootView, @NonNull ImageView ivBackground,
      @NonNull ImageView ivThumbnail, @NonNull TextView tvError,
      @NonNull SimplePlayerView viewSimplePlayer) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivThumbnail = ivThumbnail;
    this.tvError = tvError;
    this.viewSimplePlayer = viewSimplePlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeaturePlayerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this labeled block on the first null; only when all four are found
    // does the block return a binding.
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = rootView.findViewById(id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.view_simple_player;
      SimplePlayerView viewSimplePlayer = rootView.findViewById(id);
      if (viewSimplePlayer == null) {
        break missingId;
      }

      return new ViewFeaturePlayerBinding(rootView, ivBackground, ivThumbnail, tvError,
          viewSimplePlayer);
    }
    // Turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewFeaturePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, the inflated views are added to parent directly.
    inflater.inflate(R.layout.view_feature_player, parent);
    return bind(parent);
  }
}
