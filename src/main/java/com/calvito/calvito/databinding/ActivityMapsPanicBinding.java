/*
 * Binds the activity_maps_panic layout: a CoordinatorLayout root plus four required children,
 * among them a DrawerLayout and a FrameLayout. The path is the same as in the other bindings:
 * inflate the layout, add it to the parent when asked, then look up each id in bind. bind throws
 * NullPointerException on the first id it cannot find.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calvito.calvito.R;

public final class ActivityMapsPanicBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The lookup in bind uses R.id.bottom_sheet, so the field name need not match the layout id.
   */
  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final Button btnPenting;

  /**
   * Found by R.id.drawer_layout as a child of rootView; the root stays the CoordinatorLayout, not
   * this drawer.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton fab;

  private ActivityMapsPanicBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bottomSheet, @NonNull Button btnPenting,
      @NonNull DrawerLayout drawerLayout, @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnPenting = btnPenting;
    this.drawerLayout = drawerLayout;
    this.fab = fab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapsPanicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapsPanicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the layout root; the parent is used
    // for layout params only.
    View root = inflater.inflate(R.layout.activity_maps_panic, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapsPanicBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Checked first, so a missing bottom_sheet is reported even if later views are also absent.
      id = R.id.bottom_sheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btnPenting;
      Button btnPenting = ViewBindings.findChildViewById(rootView, id);
      if (btnPenting == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast throws ClassCastException if the root is some other
      // class.
      return new ActivityMapsPanicBinding((CoordinatorLayout) rootView, bottomSheet, btnPenting,
          drawerLayout, fab);
    }
    // The message carries the resource name of the id that failed, such as
    // com.calvito.calvito:id/btnPenting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
