/*
 * Gives typed access to the pdf_activity layout: a PDF viewer and a toolbar under a
 * ConstraintLayout root. Both inflate paths end in bind, which looks up each required child in a
 * fixed order. Construction succeeds only when every view is found, so the public fields are set
 * once and stay non-null.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class PdfActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PDFView vPdf;

  @NonNull
  public final CommonToolBar vTitle;

  private PdfActivityBinding(@NonNull ConstraintLayout rootView, @NonNull PDFView vPdf,
      @NonNull CommonToolBar vTitle) {
    this.rootView = rootView;
    this.vPdf = vPdf;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it, and
    // the explicit addView then attaches it; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.pdf_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfActivityBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order v_pdf, then v_title, and id is overwritten before each
    // lookup. If v_pdf exists but v_title does not, id equals R.id.v_title at the break, and the
    // message names that id.
    missingId: {
      id = R.id.v_pdf;
      PDFView vPdf = rootView.findViewById(id);
      if (vPdf == null) {
        break missingId;
      }

      id = R.id.v_title;
      CommonToolBar vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      return new PdfActivityBinding((ConstraintLayout) rootView, vPdf, vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the full package:type/entry name of the missing id, which is appended
    // to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
