/*
 * Wraps the fragment_zone_plotting layout, whose root is a SwipeRefreshLayout, and exposes its
 * buttons, progress bars, paginated list, label and an included selector layout as final fields.
 * Inflation goes through bind, which checks the children in a fixed order and stops at the first
 * missing one. The included layout is found as a plain view and then handed to
 * SelectorProjectNGroupBinding.bind, so this binding holds a nested binding rather than a view.
 * The root view is exposed twice, through getRoot and through the swipeRefresh field.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

import jdroidcoder.ua.paginationrecyclerview.PaginationRecyclerView;

public final class FragmentZonePlottingBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageButton btScanGuard;

  @NonNull
  public final LinearLayout layoutButtonScan;

  /**
   * Nested binding for the included layout; its children are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final SelectorProjectNGroupBinding layoutSelectorRO;

  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PaginationRecyclerView rvZonePlotting;

  /**
   * Same object as the root view: bind assigns the cast root here instead of looking up a child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvTextScanButton;

  private FragmentZonePlottingBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageButton btScanGuard, @NonNull LinearLayout layoutButtonScan,
      @NonNull SelectorProjectNGroupBinding layoutSelectorRO, @NonNull ProgressBar pBar,
      @NonNull ProgressBar progressBar, @NonNull PaginationRecyclerView rvZonePlotting,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvTextScanButton) {
    this.rootView = rootView;
    this.btScanGuard = btScanGuard;
    this.layoutButtonScan = layoutButtonScan;
    this.layoutSelectorRO = layoutSelectorRO;
    this.pBar = pBar;
    this.progressBar = progressBar;
    this.rvZonePlotting = rvZonePlotting;
    this.swipeRefresh = swipeRefresh;
    this.tvTextScanButton = tvTextScanButton;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZonePlottingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZonePlottingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching through the inflater keeps root as the layout's SwipeRefreshLayout, which the
    // casts in bind depend on.
    View root = inflater.inflate(R.layout.fragment_zone_plotting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZonePlottingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btScanGuard;
      ImageButton btScanGuard = ViewBindings.findChildViewById(rootView, id);
      if (btScanGuard == null) {
        break missingId;
      }

      id = R.id.layoutButtonScan;
      LinearLayout layoutButtonScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonScan == null) {
        break missingId;
      }

      id = R.id.layoutSelectorRO;
      View layoutSelectorRO = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectorRO == null) {
        break missingId;
      }
      // Any exception thrown by SelectorProjectNGroupBinding.bind propagates straight out of this
      // method and skips the missing-ID report below.
      SelectorProjectNGroupBinding binding_layoutSelectorRO = SelectorProjectNGroupBinding.bind(layoutSelectorRO);

      id = R.id.pBar;
      ProgressBar pBar = ViewBindings.findChildViewById(rootView, id);
      if (pBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvZonePlotting;
      PaginationRecyclerView rvZonePlotting = ViewBindings.findChildViewById(rootView, id);
      if (rvZonePlotting == null) {
        break missingId;
      }

      // swipeRefresh is taken from the root view itself rather than found as a child, so it cannot
      // be missing and adds no check.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvTextScanButton;
      TextView tvTextScanButton = ViewBindings.findChildViewById(rootView, id);
      if (tvTextScanButton == null) {
        break missingId;
      }

      // The root is cast once more for the rootView field, so rootView and swipeRefresh hold the
      // same reference.
      return new FragmentZonePlottingBinding((SwipeRefreshLayout) rootView, btScanGuard,
          layoutButtonScan, binding_layoutSelectorRO, pBar, progressBar, rvZonePlotting,
          swipeRefresh, tvTextScanButton);
    }
    // For example, if only pBar were absent, the three earlier lookups succeed, id is R.id.pBar at
    // the break, and the message names pBar's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
