/*
 * Binds the activity_create_patroli layout, rooted in a CoordinatorLayout, to typed fields, among
 * them an osmdroid MapView. inflate builds the tree and passes it to bind. bind finds each
 * required child by ID in order and calls the private constructor only after all of them are
 * found; the first absent ID ends binding with a NullPointerException that names it. There are no
 * nested bindings, and mainContent is the root itself rather than a child.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calvito.calvito.R;

import org.osmdroid.views.MapView;

public final class ActivityCreatePatroliBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind stores the same object in mainContent.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnKirim;

  /**
   * Identical to the root, because bind assigns it by casting rootView instead of looking it up.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * An osmdroid MapView; this class only holds the reference and makes no calls on it.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final LinearLayout patrolilist;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtDeskripsiZona;

  @NonNull
  public final EditText txtKeterangan;

  @NonNull
  public final EditText txtPerihal;

  @NonNull
  public final TextView txtZona;

  /**
   * Private, so bind is the only path to an instance and every argument has been null-checked
   * first.
   */
  private ActivityCreatePatroliBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button btnKirim,
      @NonNull CoordinatorLayout mainContent, @NonNull MapView map,
      @NonNull LinearLayout patrolilist, @NonNull TextView textView8, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView txtDeskripsiZona,
      @NonNull EditText txtKeterangan, @NonNull EditText txtPerihal, @NonNull TextView txtZona) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnKirim = btnKirim;
    this.mainContent = mainContent;
    this.map = map;
    this.patrolilist = patrolilist;
    this.textView8 = textView8;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtDeskripsiZona = txtDeskripsiZona;
    this.txtKeterangan = txtKeterangan;
    this.txtPerihal = txtPerihal;
    this.txtZona = txtZona;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePatroliBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePatroliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that bind receives the layout root rather than the parent that
    // LayoutInflater returns when attaching; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_create_patroli, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePatroliBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A null lookup breaks out with id still set to the ID that failed; falling through to the
    // return means every required view was found.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup, so such a root fails on this first check.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnKirim;
      Button btnKirim = ViewBindings.findChildViewById(rootView, id);
      if (btnKirim == null) {
        break missingId;
      }

      // The root stands in for this view, so there is no lookup; a root of another type throws
      // ClassCastException here instead.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.map;
      // The found view is cast to MapView, so a view of another class with this ID throws
      // ClassCastException rather than the missing-view message.
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.patrolilist;
      LinearLayout patrolilist = ViewBindings.findChildViewById(rootView, id);
      if (patrolilist == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      // Checks follow this order, so if toolbar_title and txtZona were both missing, the message
      // would name toolbar_title.
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtDeskripsiZona;
      TextView txtDeskripsiZona = ViewBindings.findChildViewById(rootView, id);
      if (txtDeskripsiZona == null) {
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

      id = R.id.txtZona;
      TextView txtZona = ViewBindings.findChildViewById(rootView, id);
      if (txtZona == null) {
        break missingId;
      }

      // Reached only after all lookups passed; this cast repeats the one done for mainContent and
      // so cannot fail.
      return new ActivityCreatePatroliBinding((CoordinatorLayout) rootView, appbar, btnKirim,
          mainContent, map, patrolilist, textView8, toolbar, toolbarTitle, txtDeskripsiZona,
          txtKeterangan, txtPerihal, txtZona);
    }
    // getResourceName returns the package:type/entry form, so a missing map yields a message
    // ending in :id/map.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
