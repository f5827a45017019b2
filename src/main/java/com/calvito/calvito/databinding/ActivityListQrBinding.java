/*
 * Binds the activity_list_qr layout to final fields, including a nested binding for an included
 * selector layout. The inflate methods create the tree and call bind. bind finds each child in a
 * fixed order, wraps the included view in its own binding, and builds this binding only when every
 * lookup has succeeded. Otherwise it throws with the name of the first absent view.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calvito.calvito.R;

@SuppressWarnings("ALL")
public final class ActivityListQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton btnKeamanan;

  @NonNull
  public final ImageButton btnKebakaran;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A binding object for the included layout, not a View; its views are reached through it.
   */
  @NonNull
  public final SelectorProjectNGroupBinding roSelector;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the nested binding already built, so construction does no lookups of its own.
   */
  private ActivityListQrBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageButton btnKeamanan, @NonNull ImageButton btnKebakaran,
      @NonNull LinearLayout layoutButton, @NonNull NestedScrollView nestedScrollView,
      @NonNull SelectorProjectNGroupBinding roSelector, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnKeamanan = btnKeamanan;
    this.btnKebakaran = btnKebakaran;
    this.layoutButton = layoutButton;
    this.nestedScrollView = nestedScrollView;
    this.roSelector = roSelector;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false only lets it shape the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_list_qr, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListQrBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnKeamanan;
      ImageButton btnKeamanan = ViewBindings.findChildViewById(rootView, id);
      if (btnKeamanan == null) {
        break missingId;
      }

      id = R.id.btnKebakaran;
      ImageButton btnKebakaran = ViewBindings.findChildViewById(rootView, id);
      if (btnKebakaran == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.roSelector;
      // Looked up as a plain View because only its id is known here; its type is handled by the
      // nested binding.
      View roSelector = ViewBindings.findChildViewById(rootView, id);
      if (roSelector == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar check, so the included layout is wrapped first.
      SelectorProjectNGroupBinding binding_roSelector = SelectorProjectNGroupBinding.bind(roSelector);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw included view.
      return new ActivityListQrBinding((LinearLayout) rootView, appbar, btnKeamanan, btnKebakaran,
          layoutButton, nestedScrollView, binding_roSelector, toolbar);
    }
    // The message names the view from the last lookup tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
