/*
 * Binds the layout_exhibits_details layout: it finds nineteen required child views by ID under a
 * ConstraintLayout root and keeps them as final fields. Most are TextViews. There is also a
 * RecyclerView, two ItemWebView instances and two included sections, which are wrapped in
 * LayoutCoverVideoBinding and LayoutReviewAttachmentBinding so their inner views are reached
 * through those objects. Both inflate overloads end in bind, which checks every ID one at a time,
 * binds the included sections as it reaches them, and builds the object only after all lookups
 * succeed. The first ID that cannot be found stops binding with a NullPointerException that names
 * it.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.view.ItemWebView;

public final class LayoutExhibitsDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A list view only; no adapter or layout manager is set here, so callers must set both before it
   * shows items.
   */
  @NonNull
  public final RecyclerView rvExhibitsCover;

  @NonNull
  public final TextView tvExhibitBasic;

  @NonNull
  public final TextView tvExhibitsAttachment;

  @NonNull
  public final TextView tvExhibitsCategory;

  @NonNull
  public final TextView tvExhibitsContentDetailsEnglishText;

  @NonNull
  public final TextView tvExhibitsContentDetailsText;

  @NonNull
  public final TextView tvExhibitsCover;

  @NonNull
  public final TextView tvExhibitsDetails;

  @NonNull
  public final TextView tvExhibitsName;

  @NonNull
  public final TextView tvExhibitsNameEnglish;

  @NonNull
  public final TextView tvExhibitsPrice;

  @NonNull
  public final TextView tvExhibitsSellingPointDesc;

  @NonNull
  public final TextView tvExhibitsSellingPointDescEnglish;

  @NonNull
  public final TextView tvExhibitsUrl;

  @NonNull
  public final TextView tvViewerUrl;

  /**
   * Wraps the included cover video section; its ImageView and TextView are reached through this
   * binding's own fields.
   */
  @NonNull
  public final LayoutCoverVideoBinding vCoverVideo;

  /**
   * Wraps the included attachment section through LayoutReviewAttachmentBinding, whose own bind
   * decides which inner views it requires.
   */
  @NonNull
  public final LayoutReviewAttachmentBinding vExhibitsApplyAttachment;

  /**
   * Typed as the app's ItemWebView, so the view under this ID must be that class or a subclass; a
   * plain WebView would fail the assignment in bind.
   */
  @NonNull
  public final ItemWebView vExhibitsContentDetails;

  @NonNull
  public final ItemWebView vExhibitsContentDetailsEnglish;

  /**
   * Private and reached only from bind; the twenty arguments are positional, so reordering the
   * parameters without reordering the call in bind would silently swap views of the same type.
   */
  private LayoutExhibitsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvExhibitsCover, @NonNull TextView tvExhibitBasic,
      @NonNull TextView tvExhibitsAttachment, @NonNull TextView tvExhibitsCategory,
      @NonNull TextView tvExhibitsContentDetailsEnglishText,
      @NonNull TextView tvExhibitsContentDetailsText, @NonNull TextView tvExhibitsCover,
      @NonNull TextView tvExhibitsDetails, @NonNull TextView tvExhibitsName,
      @NonNull TextView tvExhibitsNameEnglish, @NonNull TextView tvExhibitsPrice,
      @NonNull TextView tvExhibitsSellingPointDesc,
      @NonNull TextView tvExhibitsSellingPointDescEnglish, @NonNull TextView tvExhibitsUrl,
      @NonNull TextView tvViewerUrl, @NonNull LayoutCoverVideoBinding vCoverVideo,
      @NonNull LayoutReviewAttachmentBinding vExhibitsApplyAttachment,
      @NonNull ItemWebView vExhibitsContentDetails,
      @NonNull ItemWebView vExhibitsContentDetailsEnglish) {
    this.rootView = rootView;
    this.rvExhibitsCover = rvExhibitsCover;
    this.tvExhibitBasic = tvExhibitBasic;
    this.tvExhibitsAttachment = tvExhibitsAttachment;
    this.tvExhibitsCategory = tvExhibitsCategory;
    this.tvExhibitsContentDetailsEnglishText = tvExhibitsContentDetailsEnglishText;
    this.tvExhibitsContentDetailsText = tvExhibitsContentDetailsText;
    this.tvExhibitsCover = tvExhibitsCover;
    this.tvExhibitsDetails = tvExhibitsDetails;
    this.tvExhibitsName = tvExhibitsName;
    this.tvExhibitsNameEnglish = tvExhibitsNameEnglish;
    this.tvExhibitsPrice = tvExhibitsPrice;
    this.tvExhibitsSellingPointDesc = tvExhibitsSellingPointDesc;
    this.tvExhibitsSellingPointDescEnglish = tvExhibitsSellingPointDescEnglish;
    this.tvExhibitsUrl = tvExhibitsUrl;
    this.tvViewerUrl = tvViewerUrl;
    this.vCoverVideo = vCoverVideo;
    this.vExhibitsApplyAttachment = vExhibitsApplyAttachment;
    this.vExhibitsContentDetails = vExhibitsContentDetails;
    this.vExhibitsContentDetailsEnglish = vExhibitsContentDetailsEnglish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExhibitsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExhibitsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root without attaching it; attachment happens
    // below only when requested.
    View root = inflater.inflate(R.layout.layout_exhibits_details, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExhibitsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // All lookups share this block; id is set before each findViewById, so a break leaves it
    // naming the view that failed.
    missingId: {
      // Lookups follow the ID order, so when several views are missing only the first is reported;
      // for example, with tv_exhibits_price and tv_viewer_url both absent, the message names
      // tv_exhibits_price.
      id = R.id.rv_exhibits_cover;
      RecyclerView rvExhibitsCover = rootView.findViewById(id);
      if (rvExhibitsCover == null) {
        break missingId;
      }

      id = R.id.tv_exhibit_basic;
      TextView tvExhibitBasic = rootView.findViewById(id);
      if (tvExhibitBasic == null) {
        break missingId;
      }

      id = R.id.tv_exhibits_attachment;
      TextView tvExhibitsAttachment = rootView.findViewById(id);
      if (tvExhibitsAttachment == null) {
        break missingId;
      }

      id = R.id.tv_exhibits_category;
      TextView tvExhibitsCategory = rootView.findViewById(id);
      if (tvExhibitsCategory == null) {
        break missingId;
      }

      id = R.id.tv_exhibits_content_details_english_text;
      TextView tvExhibitsContentDetailsEnglishText = rootView.findViewById(id);
      if (tvExhibitsContentDetailsEnglishText == null) {
        break missingId;
      }

      id = R.id.tv_exhibits_content_details_text;
      TextView tvExhibitsContentDetailsText = rootView.findViewById(id);
      if (tvExhibitsContentDetailsText == null) {
        break missingId;
      }

      id = R.id.tv_exhibits_cover;
      TextView tvExhibitsCover = rootView.findViewById(id);
      if (tvExhibitsCover == null) {
        break missingId;
      }

      id = R.id.tv_exhibits_details;
      TextView tvExhibitsDetails = rootView.findViewById(id);
      if (tvExhibitsDetails == null) {
        break missingId;
      }

      id = R.id.tv_exhibits_name;
      TextView tvExhibitsName = rootView.findViewById(id);
      if (tvExhibitsName == null) {
        break missingId;
      }

      id = R.id.tv_exhibits_name_english;
      TextView tvExhibitsNameEnglish = rootView.findViewById(id);
      if (tvExhibitsNameEnglish == null) {
        break missingId;
      }

      id = R.id.tv_exhibits_price;
      TextView tvExhibitsPrice = rootView.findViewById(id);
      if (tvExhibitsPrice == null) {
        break missingId;
      }

      id = R.id.tv_exhibits_selling_point_desc;
      TextView tvExhibitsSellingPointDesc = rootView.findViewById(id);
      if (tvExhibitsSellingPointDesc == null) {
        break missingId;
      }

      id = R.id.tv_exhibits_selling_point_desc_english;
      TextView tvExhibitsSellingPointDescEnglish = rootView.findViewById(id);
      if (tvExhibitsSellingPointDescEnglish == null) {
        break missingId;
      }

      id = R.id.tv_exhibits_url;
      TextView tvExhibitsUrl = rootView.findViewById(id);
      if (tvExhibitsUrl == null) {
        break missingId;
      }

      id = R.id.tv_viewer_url;
      TextView tvViewerUrl = rootView.findViewById(id);
      if (tvViewerUrl == null) {
        break missingId;
      }

      id = R.id.v_cover_video;
      View vCoverVideo = rootView.findViewById(id);
      if (vCoverVideo == null) {
        break missingId;
      }
      // Binding the included section here means a missing iv_video_cover or tv_details_cover_video
      // inside it throws from LayoutCoverVideoBinding.bind, naming that inner ID before any later
      // outer ID is checked.
      LayoutCoverVideoBinding binding_vCoverVideo = LayoutCoverVideoBinding.bind(vCoverVideo);

      id = R.id.v_exhibits_apply_attachment;
      View vExhibitsApplyAttachment = rootView.findViewById(id);
      if (vExhibitsApplyAttachment == null) {
        break missingId;
      }
      // Like the cover video, this nested bind can throw its own missing-view error before the web
      // views below are looked up.
      LayoutReviewAttachmentBinding binding_vExhibitsApplyAttachment = LayoutReviewAttachmentBinding.bind(vExhibitsApplyAttachment);

      id = R.id.v_exhibits_content_details;
      // The result is assigned straight to ItemWebView, so a view of another class under this ID
      // throws ClassCastException rather than taking the missing-ID path.
      ItemWebView vExhibitsContentDetails = rootView.findViewById(id);
      if (vExhibitsContentDetails == null) {
        break missingId;
      }

      id = R.id.v_exhibits_content_details_english;
      ItemWebView vExhibitsContentDetailsEnglish = rootView.findViewById(id);
      if (vExhibitsContentDetailsEnglish == null) {
        break missingId;
      }

      // Nested sections are passed as their bindings, not as raw views; the root cast fails with
      // ClassCastException if the view is not a ConstraintLayout.
      return new LayoutExhibitsDetailsBinding((ConstraintLayout) rootView, rvExhibitsCover,
          tvExhibitBasic, tvExhibitsAttachment, tvExhibitsCategory,
          tvExhibitsContentDetailsEnglishText, tvExhibitsContentDetailsText, tvExhibitsCover,
          tvExhibitsDetails, tvExhibitsName, tvExhibitsNameEnglish, tvExhibitsPrice,
          tvExhibitsSellingPointDesc, tvExhibitsSellingPointDescEnglish, tvExhibitsUrl,
          tvViewerUrl, binding_vCoverVideo, binding_vExhibitsApplyAttachment,
          vExhibitsContentDetails, vExhibitsContentDetailsEnglish);
    }
    // Reached only after a break; the numeric ID is turned into its resource name so the message
    // identifies the missing view, such as one ending in id/tv_viewer_url.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
