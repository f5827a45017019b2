/*
 * Holds the views of the list_instruction_receiver layout: a CoordinatorLayout root, an
 * AppBarLayout, a Toolbar, a ProgressBar, a SwipeRefreshLayout and a RecyclerView. Callers get an
 * instance from bind, either directly or through the inflate overloads. bind looks up five ids in
 * a fixed order and stops at the first one missing by throwing a NullPointerException that names
 * it. The root is also exposed as mainContent, which is why that field has no lookup of its own.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calvito.calvito.R;

public final class ListInstructionReceiverBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Same object as rootView; it is taken from the root by cast, not found by id.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvInstructionReceiver;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  private ListInstructionReceiverBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout mainContent,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvInstructionReceiver,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.mainContent = mainContent;
    this.progressBar = progressBar;
    this.rvInstructionReceiver = rvInstructionReceiver;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListInstructionReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListInstructionReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned because attachToRoot is false, and that root is what bind
    // expects to cast to CoordinatorLayout.
    View root = inflater.inflate(R.layout.list_instruction_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListInstructionReceiverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // No id is set for this step, so a failed cast throws ClassCastException rather than the
      // missing-id exception below.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvInstructionReceiver;
      RecyclerView rvInstructionReceiver = ViewBindings.findChildViewById(rootView, id);
      if (rvInstructionReceiver == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // The search covers every descendant of the root, so swipeRefresh and rvInstructionReceiver
      // are both found even if one is nested inside the other.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast a second time here; it is the same object already held in mainContent.
      return new ListInstructionReceiverBinding((CoordinatorLayout) rootView, appbar, mainContent,
          progressBar, rvInstructionReceiver, swipeRefresh, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
