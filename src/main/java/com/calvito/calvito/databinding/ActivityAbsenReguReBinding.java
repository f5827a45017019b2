/*
 * Holds typed references to the views of the activity_absen_regu_re layout, for code that needs
 * the list, header texts, toolbar and selector without the search widgets. inflate builds the tree
 * and passes its root to bind. bind checks each required ID in turn, wraps the roSelector subtree
 * in a SelectorProjectNGroupBinding and builds the instance through the private constructor. The
 * root must be a LinearLayout. If any listed view is absent, bind throws a NullPointerException
 * that names the first missing ID instead of returning a partly filled binding.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calvito.calvito.R;

public final class ActivityAbsenReguReBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as mainContent, because bind takes both from the
   * one rootView argument.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout lytParent;

  /**
   * Filled from the root view itself rather than from a child lookup, so it aliases rootView.
   */
  @NonNull
  public final LinearLayout mainContent;

  /**
   * Holds the binding that SelectorProjectNGroupBinding.bind returns for the view with ID
   * roSelector, not that view itself.
   */
  @NonNull
  public final SelectorProjectNGroupBinding roSelector;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtLembur;

  @NonNull
  public final TextView txtMasuk;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtPulang;

  @NonNull
  public final TextView txtShift;

  @NonNull
  public final TextView txtTanggal;

  /**
   * Reached only from bind, once all lookups have succeeded, so no field is ever null.
   */
  private ActivityAbsenReguReBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView imgLeft, @NonNull ImageView imgRight, @NonNull RecyclerView listView,
      @NonNull LinearLayout lytParent, @NonNull LinearLayout mainContent, @NonNull
      SelectorProjectNGroupBinding roSelector, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar, @NonNull TextView txtLembur, @NonNull TextView txtMasuk,
      @NonNull TextView txtMonth, @NonNull TextView txtPulang, @NonNull TextView txtShift,
      @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.listView = listView;
    this.lytParent = lytParent;
    this.mainContent = mainContent;
    this.roSelector = roSelector;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.txtLembur = txtLembur;
    this.txtMasuk = txtMasuk;
    this.txtMonth = txtMonth;
    this.txtPulang = txtPulang;
    this.txtShift = txtShift;
    this.txtTanggal = txtTanggal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the caller has to attach getRoot itself.
   */
  @NonNull
  public static ActivityAbsenReguReBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lends layout parameters during inflation, but the view is added only afterwards
   * through addView. A null parent together with attachToParent true therefore fails at addView.
   */
  @NonNull
  public static ActivityAbsenReguReBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_absen_regu_re, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbsenReguReBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so a break leaves it pointing at the view that was not
    // found. Normal completion returns from inside the block.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.lyt_parent;
      LinearLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

      // A cast with no lookup. A root of any other type throws ClassCastException here, after the
      // IDs before it have been checked and before the ones after it.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.roSelector;
      View roSelector = ViewBindings.findChildViewById(rootView, id);
      if (roSelector == null) {
        break missingId;
      }
      // Binds the nested selector views from the found roSelector view and keeps the resulting
      // binding.
      SelectorProjectNGroupBinding binding_roSelector = SelectorProjectNGroupBinding.bind(roSelector);

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtLembur;
      TextView txtLembur = ViewBindings.findChildViewById(rootView, id);
      if (txtLembur == null) {
        break missingId;
      }

      id = R.id.txtMasuk;
      TextView txtMasuk = ViewBindings.findChildViewById(rootView, id);
      if (txtMasuk == null) {
        break missingId;
      }

      id = R.id.txtMonth;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txtPulang;
      TextView txtPulang = ViewBindings.findChildViewById(rootView, id);
      if (txtPulang == null) {
        break missingId;
      }

      id = R.id.txtShift;
      TextView txtShift = ViewBindings.findChildViewById(rootView, id);
      if (txtShift == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      return new ActivityAbsenReguReBinding((LinearLayout) rootView, appbar, imgLeft, imgRight,
          listView, lytParent, mainContent, binding_roSelector, swipeRefresh, toolbar, txtLembur,
          txtMasuk, txtMonth, txtPulang, txtShift, txtTanggal);
    }
    // Runs only after a break. Example: everything up to listView is found but lyt_parent is not,
    // so id holds R.id.lyt_parent. The message then ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
