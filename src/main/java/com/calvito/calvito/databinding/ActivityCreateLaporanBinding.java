/*
 * Binds the activity_create_laporan layout, whose root is a LinearLayout, to typed fields. inflate
 * builds the tree and passes it to bind. bind finds each required child by ID, including a
 * separately identified CoordinatorLayout, and turns the reportGeneral and reportTeamResponse
 * containers into nested bindings before calling the private constructor. The first absent ID
 * stops binding with a NullPointerException that names it.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calvito.calvito.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public final class ActivityCreateLaporanBinding implements ViewBinding {
  /**
   * The LinearLayout root; mainContent is a separate descendant found by ID, not this object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Nested bindings for included layouts, not views; their own fields give access to the widgets
   * inside.
   */
  @NonNull
  public final CreateReportGeneralBinding reportGeneral;

  @NonNull
  public final CreateReportTeamResponseBinding reportTeamResponse;

  @NonNull
  public final SearchableSpinner spinner;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCreateLaporanBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout bottomSheet,
      @NonNull CoordinatorLayout mainContent, @NonNull NestedScrollView nestedScrollView,
      @NonNull CreateReportGeneralBinding reportGeneral,
      @NonNull CreateReportTeamResponseBinding reportTeamResponse,
      @NonNull SearchableSpinner spinner, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomSheet = bottomSheet;
    this.mainContent = mainContent;
    this.nestedScrollView = nestedScrollView;
    this.reportGeneral = reportGeneral;
    this.reportTeamResponse = reportTeamResponse;
    this.spinner = spinner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateLaporanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateLaporanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the layout root rather than the parent; attaching
    // is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_laporan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateLaporanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // Looked up like any other child because the root here is a LinearLayout, so the
      // CoordinatorLayout sits somewhere beneath it.
      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.reportGeneral;
      // Only the presence of the include container is checked here; its contents go to
      // CreateReportGeneralBinding.bind, and reportTeamResponse follows the same pattern.
      View reportGeneral = ViewBindings.findChildViewById(rootView, id);
      if (reportGeneral == null) {
        break missingId;
      }
      CreateReportGeneralBinding binding_reportGeneral = CreateReportGeneralBinding.bind(reportGeneral);

      id = R.id.reportTeamResponse;
      View reportTeamResponse = ViewBindings.findChildViewById(rootView, id);
      if (reportTeamResponse == null) {
        break missingId;
      }
      CreateReportTeamResponseBinding binding_reportTeamResponse = CreateReportTeamResponseBinding.bind(reportTeamResponse);

      id = R.id.spinner;
      // The result is cast to the library's SearchableSpinner, so a different view class with this
      // ID throws ClassCastException rather than the missing-view message.
      SearchableSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup has passed; a root of another
      // type throws ClassCastException here.
      return new ActivityCreateLaporanBinding((LinearLayout) rootView, appbar, bottomSheet,
          mainContent, nestedScrollView, binding_reportGeneral, binding_reportTeamResponse, spinner,
          toolbar);
    }
    // Reached only through a break, with id set to the first ID in the order above whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
