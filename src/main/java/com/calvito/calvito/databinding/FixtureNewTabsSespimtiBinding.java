/*
 * Binds the fixture_new_tabs_sespimti layout to its root RelativeLayout and four children: appbar,
 * mainContent, resultTabs and viewpager. The fields and lookup IDs match those of
 * FixtureNewTabsBinding, but inflation uses a different layout resource. inflate delegates to
 * bind, which returns an instance only once every child has been found.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.calvito.calvito.R;

public final class FixtureNewTabsSespimtiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout resultTabs;

  @NonNull
  public final FrameLayout viewpager;

  /**
   * Private; bind supplies all four views, each already checked for null.
   */
  private FixtureNewTabsSespimtiBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout mainContent,
      @NonNull TabLayout resultTabs, @NonNull FrameLayout viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.mainContent = mainContent;
    this.resultTabs = resultTabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FixtureNewTabsSespimtiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixtureNewTabsSespimtiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the root from being added twice.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fixture_new_tabs_sespimti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixtureNewTabsSespimtiBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // If appbar and main_content are found but result_tabs is not, id holds R.id.result_tabs at
    // the break and viewpager is never looked up.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.result_tabs;
      TabLayout resultTabs = ViewBindings.findChildViewById(rootView, id);
      if (resultTabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      FrameLayout viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FixtureNewTabsSespimtiBinding((RelativeLayout) rootView, appbar, mainContent,
          resultTabs, viewpager);
    }
    // Only reached via a break; id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
