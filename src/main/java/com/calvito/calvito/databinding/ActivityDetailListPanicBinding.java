/*
 * Gives typed access to the views of the activity_detail_list_panic layout: an app bar, toolbar,
 * pager, dot strip, two buttons and several TextViews. The inflate overloads build the tree and
 * end in bind, while bind alone checks the tree. bind runs each lookup in a fixed order and either
 * builds the binding from all the views found or throws a NullPointerException naming the first
 * missing id. Once built, the instance only keeps those final references.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.calvito.calvito.R;

public final class ActivityDetailListPanicBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btShowMap;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout layoutDots;

  /**
   * Set from the root view itself, not from a lookup, so it is always the same object getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtBulan;

  @NonNull
  public final TextView txtJam;

  @NonNull
  public final TextView txtKategori;

  @NonNull
  public final TextView txtKeterangan;

  @NonNull
  public final TextView txtPerihal;

  @NonNull
  public final TextView txtTanggal;

  private ActivityDetailListPanicBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button btShowMap, @NonNull Button btnOk,
      @NonNull LinearLayout layoutDots, @NonNull CoordinatorLayout mainContent,
      @NonNull ViewPager pager, @NonNull Toolbar toolbar, @NonNull TextView txtBulan,
      @NonNull TextView txtJam, @NonNull TextView txtKategori, @NonNull TextView txtKeterangan,
      @NonNull TextView txtPerihal, @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btShowMap = btShowMap;
    this.btnOk = btnOk;
    this.layoutDots = layoutDots;
    this.mainContent = mainContent;
    this.pager = pager;
    this.toolbar = toolbar;
    this.txtBulan = txtBulan;
    this.txtJam = txtJam;
    this.txtKategori = txtKategori;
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
   * Uses no parent and no attachment, so the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityDetailListPanicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailListPanicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the returned view is the
    // layout's root and not the parent. A true flag then needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_detail_list_panic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailListPanicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id holding that view's id, and the code after the block
    // reports it. Example: if the tree has everything but txtKategori, id equals R.id.txtKategori
    // at the break.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btShowMap;
      Button btShowMap = ViewBindings.findChildViewById(rootView, id);
      if (btShowMap == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.layout_dots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      // No lookup here, so id keeps the previous value. A root that is not a CoordinatorLayout
      // fails with ClassCastException at this cast.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtBulan;
      TextView txtBulan = ViewBindings.findChildViewById(rootView, id);
      if (txtBulan == null) {
        break missingId;
      }

      id = R.id.txtJam;
      TextView txtJam = ViewBindings.findChildViewById(rootView, id);
      if (txtJam == null) {
        break missingId;
      }

      id = R.id.txtKategori;
      TextView txtKategori = ViewBindings.findChildViewById(rootView, id);
      if (txtKategori == null) {
        break missingId;
      }

      id = R.id.txtKeterangan;
      TextView txtKeterangan = ViewBindings.findChildViewById(rootView, id);
      if (txtKeterangan == null) {
        break missingId;
      }

      id = R.id.txtPerihal;
      TextView txtPerihal = ViewBindings.findChildViewById(rootView, id);
      if (txtPerihal == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      // Reached only when all required views are found. The argument order must match the
      // constructor's parameters.
      return new ActivityDetailListPanicBinding((CoordinatorLayout) rootView, appbar, btShowMap,
          btnOk, layoutDots, mainContent, pager, toolbar, txtBulan, txtJam, txtKategori,
          txtKeterangan, txtPerihal, txtTanggal);
    }
    // Turns the saved numeric id into its full resource name, so the thrown message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
