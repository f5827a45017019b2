/*
 * Gives typed access to the views of the activity_detail_laporan layout, so callers don't repeat
 * id lookups. A caller gets an instance from one of the inflate methods, which build the view tree
 * and pass its root to bind, or calls bind directly on a tree inflated elsewhere. bind looks up
 * each required id in a fixed order and stops at the first id that no descendant carries. It then
 * either throws an exception naming that id or passes every found view to the private constructor.
 * After that the instance only holds these references and does no further lookups.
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

/**
 * Every field is final and set once in the constructor, so the references stay tied to the tree
 * bind searched; a newly inflated tree needs its own binding.
 */
public final class ActivityDetailLaporanBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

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
   * Not looked up by id: bind stores the root view itself here, so this is always the same object
   * that getRoot returns.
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
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ActivityDetailLaporanBinding(@NonNull CoordinatorLayout rootView,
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

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no parent to build layout params from, so the root's
   * layout_ attributes are not applied at this point.
   */
  @NonNull
  public static ActivityDetailLaporanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailLaporanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested, so the parent is used only to build matching
    // layout params and inflate returns the layout's root rather than the parent; the root is then
    // added by hand below.
    View root = inflater.inflate(R.layout.activity_detail_laporan, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailLaporanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks to the error path below while id still holds that
    // view's id, and reaching the return inside means every lookup succeeded. Example: if
    // btShowMap is found but btnOk is not, id equals R.id.btnOk at the break, and the message
    // names that entry.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      // The assignment casts the result to AppBarLayout, so a view with this id but another type
      // throws ClassCastException instead of the named error.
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

      id = R.id.layout_dots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      // The root doubles as mainContent. This cast throws ClassCastException if the layout's top
      // view is not a CoordinatorLayout, and id is not updated because no lookup can fail here.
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

      // Arguments follow the constructor's parameter order, so adding a view means editing the
      // field list, the constructor and this call together.
      return new ActivityDetailLaporanBinding((CoordinatorLayout) rootView, appbar, btShowMap,
          btnOk, ibCopy, ivSenderImage, labelGroup, labelPengirim, labelProject, layoutDots,
          mainContent, pager, toolbar, tvTerkirim, txtBulan, txtGroup, txtJam, txtKategori,
          txtKeterangan, txtPengirim, txtPerihal, txtProject, txtTanggal);
    }
    // Reached only after a break. getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
