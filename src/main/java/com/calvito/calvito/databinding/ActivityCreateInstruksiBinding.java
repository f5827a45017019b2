/*
 * Holds typed references to the views of the activity_create_instruksi layout, whose root is a
 * CoordinatorLayout, so callers reach widgets through fields instead of repeated lookups. Both
 * inflate overloads build the view tree and hand it to bind. bind looks up each required child by
 * ID in a fixed order, wraps the roSelector container in its own SelectorProjectNGroupBinding, and
 * only then calls the private constructor. One missing ID stops binding with a
 * NullPointerException, so an instance either has every field set or is never created. getRoot
 * returns the same CoordinatorLayout that also backs mainContent.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calvito.calvito.Instruksi.Adapter.MultiSelectionSpinner;
import com.calvito.calvito.R;

public final class ActivityCreateInstruksiBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot exposes it, and bind stores the same object in mainContent
   * as well.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final Button btnKirim;

  @NonNull
  public final CheckBox feedback;

  @NonNull
  public final ImageButton img1;

  @NonNull
  public final ImageButton img2;

  @NonNull
  public final ImageButton img3;

  @NonNull
  public final TextView labelPenerima;

  @NonNull
  public final LinearLayout llInstruksi;

  /**
   * Not looked up by ID: bind fills it by casting the root, so it is always the same object as
   * getRoot().
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * A nested binding for an included layout rather than a view; the widgets inside it are reached
   * through that object's own fields.
   */
  @NonNull
  public final SelectorProjectNGroupBinding roSelector;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final MultiSelectionSpinner spinner2;

  @NonNull
  public final TextView textImg1;

  @NonNull
  public final TextView textImg2;

  @NonNull
  public final TextView textImg3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText txtKeterangan;

  @NonNull
  public final EditText txtPerihal;

  @NonNull
  public final EditText txtTanggal;

  @NonNull
  public final EditText txtTanggal2;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check by the time it is assigned.
   */
  private ActivityCreateInstruksiBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout bottomSheet, @NonNull Button btnKirim,
      @NonNull CheckBox feedback, @NonNull ImageButton img1, @NonNull ImageButton img2,
      @NonNull ImageButton img3, @NonNull TextView labelPenerima, @NonNull LinearLayout llInstruksi,
      @NonNull CoordinatorLayout mainContent, @NonNull SelectorProjectNGroupBinding roSelector,
      @NonNull Spinner spinner, @NonNull MultiSelectionSpinner spinner2, @NonNull TextView textImg1,
      @NonNull TextView textImg2, @NonNull TextView textImg3, @NonNull Toolbar toolbar,
      @NonNull EditText txtKeterangan, @NonNull EditText txtPerihal, @NonNull EditText txtTanggal,
      @NonNull EditText txtTanggal2) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomSheet = bottomSheet;
    this.btnKirim = btnKirim;
    this.feedback = feedback;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.labelPenerima = labelPenerima;
    this.llInstruksi = llInstruksi;
    this.mainContent = mainContent;
    this.roSelector = roSelector;
    this.spinner = spinner;
    this.spinner2 = spinner2;
    this.textImg1 = textImg1;
    this.textImg2 = textImg2;
    this.textImg3 = textImg3;
    this.toolbar = toolbar;
    this.txtKeterangan = txtKeterangan;
    this.txtPerihal = txtPerihal;
    this.txtTanggal = txtTanggal;
    this.txtTanggal2 = txtTanggal2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateInstruksiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached; the caller has to place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateInstruksiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attach is always false. Attaching is done
    // separately below so that bind gets the layout's own root, not the parent that LayoutInflater
    // returns when it attaches.
    View root = inflater.inflate(R.layout.activity_create_instruksi, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateInstruksiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each null lookup breaks out of this labelled block while id still holds the ID that failed,
    // so the code after the block can name it; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches below rootView, not rootView itself, and yields null when
      // rootView is not a ViewGroup, so such a root fails here on the first ID. The result is cast
      // to the declared type, so a view with this ID but another class throws ClassCastException
      // instead of the missing-view error.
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

      id = R.id.feedback;
      CheckBox feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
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

      id = R.id.labelPenerima;
      TextView labelPenerima = ViewBindings.findChildViewById(rootView, id);
      if (labelPenerima == null) {
        break missingId;
      }

      id = R.id.llInstruksi;
      LinearLayout llInstruksi = ViewBindings.findChildViewById(rootView, id);
      if (llInstruksi == null) {
        break missingId;
      }

      // The root itself fills this role, so no lookup is made; a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.roSelector;
      // Fetched as a plain View because only the include container is checked here;
      // SelectorProjectNGroupBinding.bind resolves its inner widgets on the next line.
      View roSelector = ViewBindings.findChildViewById(rootView, id);
      if (roSelector == null) {
        break missingId;
      }
      SelectorProjectNGroupBinding binding_roSelector = SelectorProjectNGroupBinding.bind(roSelector);

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner2;
      // Checks run in this order, so if spinner and spinner2 were both absent, the message would
      // name only spinner.
      MultiSelectionSpinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.textImg1;
      TextView textImg1 = ViewBindings.findChildViewById(rootView, id);
      if (textImg1 == null) {
        break missingId;
      }

      id = R.id.textImg2;
      TextView textImg2 = ViewBindings.findChildViewById(rootView, id);
      if (textImg2 == null) {
        break missingId;
      }

      id = R.id.textImg3;
      TextView textImg3 = ViewBindings.findChildViewById(rootView, id);
      if (textImg3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.txtTanggal2;
      EditText txtTanggal2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal2 == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field; the earlier cast for mainContent
      // has already succeeded, so this one cannot fail.
      return new ActivityCreateInstruksiBinding((CoordinatorLayout) rootView, appbar, bottomSheet,
          btnKirim, feedback, img1, img2, img3, labelPenerima, llInstruksi, mainContent,
          binding_roSelector, spinner, spinner2, textImg1, textImg2, textImg3, toolbar,
          txtKeterangan, txtPerihal, txtTanggal, txtTanggal2);
    }
    // getResourceName returns the package:type/entry form, so a missing txtTanggal2 produces a
    // message ending in :id/txtTanggal2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
