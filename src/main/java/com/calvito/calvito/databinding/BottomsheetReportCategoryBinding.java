/*
 * Binds the bottomsheet_report_category layout to typed fields for its button and spinner under a
 * LinearLayout root. inflate creates the tree, and bind looks up both children by ID in that
 * order. If either is absent, bind throws with its resource name.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class BottomsheetReportCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btShowFilter;

  @NonNull
  public final Spinner spCategoryReportList;

  private BottomsheetReportCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btShowFilter, @NonNull Spinner spCategoryReportList) {
    this.rootView = rootView;
    this.btShowFilter = btShowFilter;
    this.spCategoryReportList = spCategoryReportList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetReportCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetReportCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters for that container without
    // attaching it. addView below attaches only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_report_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetReportCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are absent the message names btShowFilter.
      id = R.id.btShowFilter;
      Button btShowFilter = ViewBindings.findChildViewById(rootView, id);
      if (btShowFilter == null) {
        break missingId;
      }

      id = R.id.spCategoryReportList;
      Spinner spCategoryReportList = ViewBindings.findChildViewById(rootView, id);
      if (spCategoryReportList == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Unlike the lookups, a wrong root type fails with
      // ClassCastException, not the missing-view message.
      return new BottomsheetReportCategoryBinding((LinearLayout) rootView, btShowFilter,
          spCategoryReportList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
