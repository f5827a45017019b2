/*
 * Inflates a layout, or takes one already inflated, and resolves twenty-one child views by id into
 * non-null public fields. The CoordinatorLayout root is stored twice, as rootView and as
 * mainContent. Both inflate overloads funnel into bind, the only place an instance is created, so
 * a binding either holds every view or is never produced. bind walks the ids in a fixed order,
 * stops at the first absent one and reports it by resource name in a NullPointerException.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public final class ActivityDetailEmemoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * findChildViewById returns whatever view carries this id, and assigning it to this local fixes
   * the expected type. A view of another type under this id would therefore fail with a
   * ClassCastException, not the missing-view message.
   */
  @NonNull
  public final ImageButton btShowMap;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageButton ibCopy;

  @NonNull
  public final ImageView ivSenderImage;

  @NonNull
  public final TextView labelGroup;

  @NonNull
  public final TextView labelPengirim;

  @NonNull
  public final TextView labelProject;

  @NonNull
  public final LinearLayout layoutDots;

  /**
   * Same object as rootView; it is cast from the root rather than looked up, because
   * findChildViewById searches only beneath the root.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTerkirim;

  @NonNull
  public final TextView txtBulan;

  @NonNull
  public final TextView txtGroup;

  @NonNull
  public final TextView txtJam;

  @NonNull
  public final TextView txtKategori;

  @NonNull
  public final TextView txtKeterangan;

  @NonNull
  public final TextView txtPengirim;

  @NonNull
  public final TextView txtPerihal;

  @NonNull
  public final TextView txtProject;

  @NonNull
  public final TextView txtTanggal;

  /**
   * Private; only bind calls it, after all twenty-one lookups have succeeded, and each argument is
   * stored unchanged.
   */
  private ActivityDetailEmemoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageButton btShowMap, @NonNull Button btnOk,
      @NonNull ImageButton ibCopy, @NonNull ImageView ivSenderImage, @NonNull TextView labelGroup,
      @NonNull TextView labelPengirim, @NonNull TextView labelProject,
      @NonNull LinearLayout layoutDots, @NonNull CoordinatorLayout mainContent,
      @NonNull ViewPager pager, @NonNull Toolbar toolbar, @NonNull TextView tvTerkirim,
      @NonNull TextView txtBulan, @NonNull TextView txtGroup, @NonNull TextView txtJam,
      @NonNull TextView txtKategori, @NonNull TextView txtKeterangan, @NonNull TextView txtPengirim,
      @NonNull TextView txtPerihal, @NonNull TextView txtProject, @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btShowMap = btShowMap;
    this.btnOk = btnOk;
    this.ibCopy = ibCopy;
    this.ivSenderImage = ivSenderImage;
    this.labelGroup = labelGroup;
    this.labelPengirim = labelPengirim;
    this.labelProject = labelProject;
    this.layoutDots = layoutDots;
    this.mainContent = mainContent;
    this.pager = pager;
    this.toolbar = toolbar;
    this.tvTerkirim = tvTerkirim;
    this.txtBulan = txtBulan;
    this.txtGroup = txtGroup;
    this.txtJam = txtJam;
    this.txtKategori = txtKategori;
    this.txtKeterangan = txtKeterangan;
    this.txtPengirim = txtPengirim;
    this.txtPerihal = txtPerihal;
    this.txtProject = txtProject;
    this.txtTanggal = txtTanggal;
  }

  /**
   * Returns the root typed as CoordinatorLayout, so callers can use it as one without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailEmemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailEmemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller asks to attach, because inflating with
    // true would return the parent instead of the layout root that bind needs. The manual addView
    // below does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_detail_ememo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailEmemoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Twenty-one lookups follow in this order. The first null ends the block with id still set
      // to that view, so only one missing view is reported per call: a missing R.id.pager is named
      // even if later views are absent too.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btShowMap;
      ImageButton btShowMap = ViewBindings.findChildViewById(rootView, id);
      if (btShowMap == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ibCopy;
      ImageButton ibCopy = ViewBindings.findChildViewById(rootView, id);
      if (ibCopy == null) {
        break missingId;
      }

      id = R.id.ivSenderImage;
      ImageView ivSenderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderImage == null) {
        break missingId;
      }

      id = R.id.labelGroup;
      TextView labelGroup = ViewBindings.findChildViewById(rootView, id);
      if (labelGroup == null) {
        break missingId;
      }

      id = R.id.labelPengirim;
      TextView labelPengirim = ViewBindings.findChildViewById(rootView, id);
      if (labelPengirim == null) {
        break missingId;
      }

      id = R.id.labelProject;
      TextView labelProject = ViewBindings.findChildViewById(rootView, id);
      if (labelProject == null) {
        break missingId;
      }

      // The id resource is layout_dots while the field is layoutDots; a failure here would show
      // layout_dots in the message.
      id = R.id.layout_dots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      // Placed between lookups, this cast runs only after the first nine have passed. A root that
      // is not a CoordinatorLayout throws ClassCastException here, unless an earlier view was
      // already missing.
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

      id = R.id.tvTerkirim;
      TextView tvTerkirim = ViewBindings.findChildViewById(rootView, id);
      if (tvTerkirim == null) {
        break missingId;
      }

      id = R.id.txtBulan;
      TextView txtBulan = ViewBindings.findChildViewById(rootView, id);
      if (txtBulan == null) {
        break missingId;
      }

      id = R.id.txtGroup;
      TextView txtGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtGroup == null) {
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

      id = R.id.txtPengirim;
      TextView txtPengirim = ViewBindings.findChildViewById(rootView, id);
      if (txtPengirim == null) {
        break missingId;
      }

      id = R.id.txtPerihal;
      TextView txtPerihal = ViewBindings.findChildViewById(rootView, id);
      if (txtPerihal == null) {
        break missingId;
      }

      id = R.id.txtProject;
      TextView txtProject = ViewBindings.findChildViewById(rootView, id);
      if (txtProject == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, since mainContent already holds the same object
      // cast to the same type.
      return new ActivityDetailEmemoBinding((CoordinatorLayout) rootView, appbar, btShowMap, btnOk,
          ibCopy, ivSenderImage, labelGroup, labelPengirim, labelProject, layoutDots, mainContent,
          pager, toolbar, tvTerkirim, txtBulan, txtGroup, txtJam, txtKategori, txtKeterangan,
          txtPengirim, txtPerihal, txtProject, txtTanggal);
    }
    // getResourceName returns package:type/name, for example "com.calvito.calvito:id/txtTanggal" when
    // the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; every missing view ends in this NullPointerException, with the
    // resource name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
