/*
 * Binds the activity_create_ijin layout. Its CoordinatorLayout root holds an app bar, a toolbar, a
 * spinner, three image buttons, three EditTexts, a character-count text, a button and a
 * bottom-sheet frame. inflate builds the tree, and bind resolves each child by id in a fixed
 * order, throwing a NullPointerException named after the first id it cannot find. The root is
 * stored both as rootView and as the public mainContent field.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calvito.calvito.R;

public final class ActivityCreateIjinBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final Button btnKirim;

  @NonNull
  public final ImageButton img1;

  @NonNull
  public final ImageButton img2;

  @NonNull
  public final ImageButton img3;

  /**
   * Same object as the private rootView, which makes the root reachable publicly.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCountChar;

  @NonNull
  public final EditText txtKeterangan;

  @NonNull
  public final EditText txtPerihal;

  @NonNull
  public final EditText txtTanggal;

  /**
   * Private, so instances come only from bind, after every required lookup has passed.
   */
  private ActivityCreateIjinBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout bottomSheet, @NonNull Button btnKirim,
      @NonNull ImageButton img1, @NonNull ImageButton img2, @NonNull ImageButton img3,
      @NonNull CoordinatorLayout mainContent, @NonNull Spinner spinner, @NonNull Toolbar toolbar,
      @NonNull TextView tvCountChar, @NonNull EditText txtKeterangan, @NonNull EditText txtPerihal,
      @NonNull EditText txtTanggal) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomSheet = bottomSheet;
    this.btnKirim = btnKirim;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.mainContent = mainContent;
    this.spinner = spinner;
    this.toolbar = toolbar;
    this.tvCountChar = tvCountChar;
    this.txtKeterangan = txtKeterangan;
    this.txtPerihal = txtPerihal;
    this.txtTanggal = txtTanggal;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root comes back detached.
   */
  @NonNull
  public static ActivityCreateIjinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateIjinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when attachToParent is true, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.activity_create_ijin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateIjinBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so if appbar and txtTanggal are both missing, only appbar is
      // named.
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

      id = R.id.btnKirim;
      Button btnKirim = ViewBindings.findChildViewById(rootView, id);
      if (btnKirim == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageButton img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageButton img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageButton img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      // mainContent is the root itself, so no id is recorded for it. The cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCountChar;
      TextView tvCountChar = ViewBindings.findChildViewById(rootView, id);
      if (tvCountChar == null) {
        break missingId;
      }

      id = R.id.txtKeterangan;
      EditText txtKeterangan = ViewBindings.findChildViewById(rootView, id);
      if (txtKeterangan == null) {
        break missingId;
      }

      id = R.id.txtPerihal;
      EditText txtPerihal = ViewBindings.findChildViewById(rootView, id);
      if (txtPerihal == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      EditText txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      // rootView and mainContent are passed as the same object under two fields.
      return new ActivityCreateIjinBinding((CoordinatorLayout) rootView, appbar, bottomSheet,
          btnKirim, img1, img2, img3, mainContent, spinner, toolbar, tvCountChar, txtKeterangan,
          txtPerihal, txtTanggal);
    }
    // id holds the last lookup that failed and is converted to its package:id/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
