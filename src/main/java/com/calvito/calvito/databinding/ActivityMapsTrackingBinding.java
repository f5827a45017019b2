/*
 * Binds the activity_maps_tracking layout: a CoordinatorLayout root with an AppBarLayout, a
 * Toolbar, the button btnSubmit, a LinearLayout and four EditTexts (txtDateEnd, txtDateStart,
 * txtTimeEnd, txtTimeStart). inflate builds the tree from that layout, adds it to the parent when
 * asked, and calls bind. bind finds each child by id in a fixed order and either returns a binding
 * holding all eight or throws NullPointerException naming the first id missing.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calvito.calvito.R;

public final class ActivityMapsTrackingBinding implements ViewBinding {
  /**
   * Returned as is by getRoot; bind requires it to be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout llinearlayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The end fields come before the start fields here, and the constructor, the lookups in bind and
   * the call to the constructor all follow that same order.
   */
  @NonNull
  public final EditText txtDateEnd;

  @NonNull
  public final EditText txtDateStart;

  @NonNull
  public final EditText txtTimeEnd;

  @NonNull
  public final EditText txtTimeStart;

  /**
   * Private and called only from bind, after all eight views were found non-null.
   */
  private ActivityMapsTrackingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button btnSubmit,
      @NonNull LinearLayout llinearlayout, @NonNull Toolbar toolbar, @NonNull EditText txtDateEnd,
      @NonNull EditText txtDateStart, @NonNull EditText txtTimeEnd, @NonNull EditText txtTimeStart) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSubmit = btnSubmit;
    this.llinearlayout = llinearlayout;
    this.toolbar = toolbar;
    this.txtDateEnd = txtDateEnd;
    this.txtDateStart = txtDateStart;
    this.txtTimeEnd = txtTimeEnd;
    this.txtTimeStart = txtTimeStart;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapsTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; the caller must add getRoot to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapsTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means bind always receives the layout root, whether or not
    // a parent is given.
    View root = inflater.inflate(R.layout.activity_maps_tracking, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapsTrackingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookup order decides the report: with txtDateEnd and txtDateStart both missing, the block
      // is left at txtDateEnd, so only that id is named.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.llinearlayout;
      LinearLayout llinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (llinearlayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtDateEnd;
      // A view with this id that is not an EditText fails with ClassCastException at this
      // assignment, not with the missing-view message.
      EditText txtDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtDateEnd == null) {
        break missingId;
      }

      id = R.id.txtDateStart;
      EditText txtDateStart = ViewBindings.findChildViewById(rootView, id);
      if (txtDateStart == null) {
        break missingId;
      }

      id = R.id.txtTimeEnd;
      EditText txtTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeEnd == null) {
        break missingId;
      }

      id = R.id.txtTimeStart;
      EditText txtTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeStart == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast of rootView throws ClassCastException if the layout root
      // is not a CoordinatorLayout.
      return new ActivityMapsTrackingBinding((CoordinatorLayout) rootView, appbar, btnSubmit,
          llinearlayout, toolbar, txtDateEnd, txtDateStart, txtTimeEnd, txtTimeStart);
    }
    // getResourceName yields the full resource name of the failed id, such as
    // com.calvito.calvito:id/toolbar, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
