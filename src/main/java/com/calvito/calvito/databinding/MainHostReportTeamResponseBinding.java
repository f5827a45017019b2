/*
 * Holds the views of the main_host_report_team_response layout: a LinearLayout root and one
 * ViewPager, match_viewPager. Both inflate overloads end in bind. bind finds the ViewPager among
 * the root's descendants and either builds the binding or throws a NullPointerException naming
 * that id.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calvito.calvito.R;

public final class MainHostReportTeamResponseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager matchViewPager;

  private MainHostReportTeamResponseBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager matchViewPager) {
    this.rootView = rootView;
    this.matchViewPager = matchViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHostReportTeamResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHostReportTeamResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout's own LinearLayout root, not the
    // parent.
    View root = inflater.inflate(R.layout.main_host_report_team_response, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHostReportTeamResponseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.match_viewPager;
      ViewPager matchViewPager = ViewBindings.findChildViewById(rootView, id);
      if (matchViewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new MainHostReportTeamResponseBinding((LinearLayout) rootView, matchViewPager);
    }
    // With a single lookup, id can only be match_viewPager here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
