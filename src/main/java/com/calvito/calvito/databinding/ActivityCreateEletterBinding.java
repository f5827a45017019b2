/*
 * Binds the activity_create_eletter layout. Its LinearLayout root contains an app bar, a toolbar,
 * a searchable spinner, a CoordinatorLayout, a bottom-sheet frame and two included report layouts.
 * bind checks each required view by id in order and wraps the two included roots in
 * CreateReportEletterBinding and CreateReportTeamResponseBinding. The first missing id ends the
 * lookups with a NullPointerException carrying that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calvito.calvito.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public final class ActivityCreateEletterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * A nested binding, so the included report's children are reached through this object's own
   * fields.
   */
  @NonNull
  public final CreateReportEletterBinding reportGeneral;

  /**
   * A second nested binding, for the team-response include.
   */
  @NonNull
  public final CreateReportTeamResponseBinding reportTeamResponse;

  @NonNull
  public final SearchableSpinner spinner;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCreateEletterBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout bottomSheet,
      @NonNull CoordinatorLayout mainContent, @NonNull CreateReportEletterBinding reportGeneral,
      @NonNull CreateReportTeamResponseBinding reportTeamResponse,
      @NonNull SearchableSpinner spinner, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomSheet = bottomSheet;
    this.mainContent = mainContent;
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
  public static ActivityCreateEletterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateEletterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when attachToParent is true, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.activity_create_eletter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateEletterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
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

      // Unlike the camera and ijin bindings, main_content here is a child found by id rather than
      // the root, so it can be missing and is checked.
      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.reportGeneral;
      // Fetched as a plain View since the id marks an included layout. It is wrapped only after
      // the null check.
      View reportGeneral = ViewBindings.findChildViewById(rootView, id);
      if (reportGeneral == null) {
        break missingId;
      }
      // The included view's subtree is bound by CreateReportEletterBinding, whose own checks run
      // inside that call.
      CreateReportEletterBinding binding_reportGeneral = CreateReportEletterBinding.bind(reportGeneral);

      id = R.id.reportTeamResponse;
      View reportTeamResponse = ViewBindings.findChildViewById(rootView, id);
      if (reportTeamResponse == null) {
        break missingId;
      }
      // Same pattern for the team-response include, done only after the general report has bound.
      CreateReportTeamResponseBinding binding_reportTeamResponse = CreateReportTeamResponseBinding.bind(reportTeamResponse);

      id = R.id.spinner;
      SearchableSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityCreateEletterBinding((LinearLayout) rootView, appbar, bottomSheet,
          mainContent, binding_reportGeneral, binding_reportTeamResponse, spinner, toolbar);
    }
    // id holds the id of the lookup that failed. For example, if only spinner is absent, the
    // message names the spinner id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
