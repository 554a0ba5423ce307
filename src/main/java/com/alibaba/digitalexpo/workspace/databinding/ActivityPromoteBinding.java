/*
 * Binds the seven views with IDs in the activity_promote layout, plus its root, to typed fields:
 * three radio buttons, a radio group, a toolbar, a linear layout and a fragment container. inflate
 * builds the view tree and hands its root to bind. bind looks up each ID in turn and throws a
 * NullPointerException naming the first one that is absent, so a returned binding never has a null
 * field.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;

public final class ActivityPromoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton btnBooth;

  @NonNull
  public final RadioButton btnBusiness;

  @NonNull
  public final RadioButton btnExhibitor;

  @NonNull
  public final CommonToolBar ctbTitle;

  /**
   * bind only checks that this container exists; nothing here adds or manages a fragment in it.
   */
  @NonNull
  public final FragmentContainerView fcvContainer;

  @NonNull
  public final LinearLayout llPromoteTarget;

  @NonNull
  public final RadioGroup rgTarget;

  /**
   * Private and called only from bind. The three RadioButton parameters share a type, so their
   * order must match the call in bind exactly or the fields would point at the wrong buttons.
   */
  private ActivityPromoteBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton btnBooth,
      @NonNull RadioButton btnBusiness, @NonNull RadioButton btnExhibitor,
      @NonNull CommonToolBar ctbTitle, @NonNull FragmentContainerView fcvContainer,
      @NonNull LinearLayout llPromoteTarget, @NonNull RadioGroup rgTarget) {
    this.rootView = rootView;
    this.btnBooth = btnBooth;
    this.btnBusiness = btnBusiness;
    this.btnExhibitor = btnExhibitor;
    this.ctbTitle = ctbTitle;
    this.fcvContainer = fcvContainer;
    this.llPromoteTarget = llPromoteTarget;
    this.rgTarget = rgTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns the new root; parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_promote, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // btn_booth is checked first, so if it and rg_target were both absent, only btn_booth would
      // be named in the exception.
      id = R.id.btn_booth;
      RadioButton btnBooth = (RadioButton) rootView.findViewById(id);
      if (btnBooth == null) {
        break missingId;
      }

      id = R.id.btn_business;
      RadioButton btnBusiness = (RadioButton) rootView.findViewById(id);
      if (btnBusiness == null) {
        break missingId;
      }

      id = R.id.btn_exhibitor;
      RadioButton btnExhibitor = (RadioButton) rootView.findViewById(id);
      if (btnExhibitor == null) {
        break missingId;
      }

      id = R.id.ctb_title;
      CommonToolBar ctbTitle = (CommonToolBar) rootView.findViewById(id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.fcv_container;
      FragmentContainerView fcvContainer = (FragmentContainerView) rootView.findViewById(id);
      if (fcvContainer == null) {
        break missingId;
      }

      id = R.id.ll_promote_target;
      LinearLayout llPromoteTarget = (LinearLayout) rootView.findViewById(id);
      if (llPromoteTarget == null) {
        break missingId;
      }

      id = R.id.rg_target;
      RadioGroup rgTarget = (RadioGroup) rootView.findViewById(id);
      if (rgTarget == null) {
        break missingId;
      }

      // Built only after all seven lookups pass. A root that is not a ConstraintLayout fails this
      // cast with ClassCastException.
      return new ActivityPromoteBinding((ConstraintLayout) rootView, btnBooth, btnBusiness,
          btnExhibitor, ctbTitle, fcvContainer, llPromoteTarget, rgTarget);
    }
    // The full resource name, ending in ":id/" and the entry name, tells which layout ID is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
