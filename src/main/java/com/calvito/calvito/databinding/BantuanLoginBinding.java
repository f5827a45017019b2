/*
 * Holds typed references to the views of the bantuan_login layout so callers reach each one
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind, and bind can also wrap a tree that already exists. bind fetches all fourteen required
 * children by ID and builds the holder only if each is present with its declared type; otherwise
 * it throws. All fields are final and set once, so a binding is tied to the one tree it was built
 * from.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calvito.calvito.R;

public final class BantuanLoginBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView filler1;

  @NonNull
  public final TextView filler2;

  @NonNull
  public final TextView filler3;

  @NonNull
  public final TextView filler4;

  @NonNull
  public final TextView icon1;

  @NonNull
  public final TextView icon2;

  @NonNull
  public final TextView icon3;

  @NonNull
  public final TextView icon4;

  @NonNull
  public final CardView layout1;

  @NonNull
  public final CardView layout2;

  @NonNull
  public final CardView layout3;

  @NonNull
  public final CardView layout4;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private BantuanLoginBinding(@NonNull NestedScrollView rootView, @NonNull AppBarLayout appbar,
      @NonNull TextView filler1, @NonNull TextView filler2, @NonNull TextView filler3,
      @NonNull TextView filler4, @NonNull TextView icon1, @NonNull TextView icon2,
      @NonNull TextView icon3, @NonNull TextView icon4, @NonNull CardView layout1,
      @NonNull CardView layout2, @NonNull CardView layout3, @NonNull CardView layout4,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.filler1 = filler1;
    this.filler2 = filler2;
    this.filler3 = filler3;
    this.filler4 = filler4;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BantuanLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BantuanLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root; with true, inflate would return
    // parent instead and bind would search the wrong view. parent still shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.bantuan_login, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BantuanLoginBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, and the return
    // inside runs only when every lookup succeeds. Lookups go in a fixed order starting with
    // appbar, so if several views are missing only the first is reported.
    missingId: {
      id = R.id.appbar;
      // A null result means no view with this ID exists under the root. A view with this ID but of
      // another type throws ClassCastException on assignment instead of reaching the break.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.filler1;
      TextView filler1 = ViewBindings.findChildViewById(rootView, id);
      if (filler1 == null) {
        break missingId;
      }

      id = R.id.filler2;
      TextView filler2 = ViewBindings.findChildViewById(rootView, id);
      if (filler2 == null) {
        break missingId;
      }

      id = R.id.filler3;
      TextView filler3 = ViewBindings.findChildViewById(rootView, id);
      if (filler3 == null) {
        break missingId;
      }

      id = R.id.filler4;
      TextView filler4 = ViewBindings.findChildViewById(rootView, id);
      if (filler4 == null) {
        break missingId;
      }

      id = R.id.icon1;
      TextView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      TextView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      TextView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      TextView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.layout1;
      CardView layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      CardView layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      CardView layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      CardView layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs after all children are found, so a root that is not a NestedScrollView
      // throws ClassCastException only here.
      return new BantuanLoginBinding((NestedScrollView) rootView, appbar, filler1, filler2, filler3,
          filler4, icon1, icon2, icon3, icon4, layout1, layout2, layout3, layout4, toolbar);
    }
    // Turns the numeric ID into its resource name, such as "com.calvito.calvito:id/appbar", so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree lacking filler3 breaks at that lookup with id still R.id.filler3, so the
    // message names filler3 and no later view is checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
