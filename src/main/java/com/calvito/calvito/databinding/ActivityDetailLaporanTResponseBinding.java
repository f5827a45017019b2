/*
 * Gives typed access to the views of the activity_detail_laporan_t_response layout, mostly
 * TextViews plus an app bar, toolbar, pager, dot strip, image and two buttons. Both inflate
 * overloads end in bind. bind resolves the views one by one in a fixed order and hands them to the
 * private constructor only when all are present. A missing id instead ends the lookups and raises
 * a NullPointerException that names the first absent id. The binding holds no state beyond the
 * final view references taken at bind time.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Instances never refresh their references: if views with these ids are replaced in the tree
 * later, the fields still point at the originals.
 */
public final class ActivityDetailLaporanTResponseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btShowMap;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivSenderImage;

  @NonNull
  public final LinearLayout layoutDots;

  /**
   * Holds the same object as rootView, because bind casts the root rather than searching for a
   * child with an id.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAktivitasKantor;

  @NonNull
  public final TextView txtAreaPenjagaan;

  @NonNull
  public final TextView txtBulan;

  @NonNull
  public final TextView txtHasilTemuan;

  @NonNull
  public final TextView txtJam;

  @NonNull
  public final TextView txtKeberadaanPetugasJaga;

  @NonNull
  public final TextView txtKebersihanRuangan;

  @NonNull
  public final TextView txtNamaPengirim;

  @NonNull
  public final TextView txtPenampilan;

  @NonNull
  public final TextView txtPetugasJaga;

  @NonNull
  public final TextView txtSikapPetugas;

  @NonNull
  public final TextView txtTanggal;

  @NonNull
  public final TextView txtkondisiAtm;

  /**
   * Every parameter is already non-null here, because bind calls this constructor only after each
   * lookup has passed its null check.
   */
  private ActivityDetailLaporanTResponseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button btShowMap, @NonNull Button btnOk,
      @NonNull ImageView ivSenderImage, @NonNull LinearLayout layoutDots,
      @NonNull CoordinatorLayout mainContent, @NonNull ViewPager pager, @NonNull Toolbar toolbar,
      @NonNull TextView txtAktivitasKantor, @NonNull TextView txtAreaPenjagaan,
      @NonNull TextView txtBulan, @NonNull TextView txtHasilTemuan, @NonNull TextView txtJam,
      @NonNull TextView txtKeberadaanPetugasJaga, @NonNull TextView txtKebersihanRuangan,
      @NonNull TextView txtNamaPengirim, @NonNull TextView txtPenampilan,
      @NonNull TextView txtPetugasJaga, @NonNull TextView txtSikapPetugas,
      @NonNull TextView txtTanggal, @NonNull TextView txtkondisiAtm) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btShowMap = btShowMap;
    this.btnOk = btnOk;
    this.ivSenderImage = ivSenderImage;
    this.layoutDots = layoutDots;
    this.mainContent = mainContent;
    this.pager = pager;
    this.toolbar = toolbar;
    this.txtAktivitasKantor = txtAktivitasKantor;
    this.txtAreaPenjagaan = txtAreaPenjagaan;
    this.txtBulan = txtBulan;
    this.txtHasilTemuan = txtHasilTemuan;
    this.txtJam = txtJam;
    this.txtKeberadaanPetugasJaga = txtKeberadaanPetugasJaga;
    this.txtKebersihanRuangan = txtKebersihanRuangan;
    this.txtNamaPengirim = txtNamaPengirim;
    this.txtPenampilan = txtPenampilan;
    this.txtPetugasJaga = txtPetugasJaga;
    this.txtSikapPetugas = txtSikapPetugas;
    this.txtTanggal = txtTanggal;
    this.txtkondisiAtm = txtkondisiAtm;
  }

  /**
   * Returns the root given to bind, already cast to CoordinatorLayout when the instance was built.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and attachToParent false, so the
   * caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static ActivityDetailLaporanTResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailLaporanTResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root. A parent, when
    // given, only supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_detail_laporan_t_response, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException, before any
    // lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailLaporanTResponseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each lookup that returns null jumps past the return to the error path, and id still holds
    // the id that failed. Lookups run in field order, so only the first missing view is reported
    // even if several are absent.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btShowMap;
      // Typed as Button here. Because of the cast on assignment, a layout that gives btShowMap
      // another widget type throws ClassCastException rather than the named NullPointerException.
      Button btShowMap = ViewBindings.findChildViewById(rootView, id);
      if (btShowMap == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ivSenderImage;
      ImageView ivSenderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderImage == null) {
        break missingId;
      }

      id = R.id.layout_dots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      // The root is reused as mainContent without a lookup or id update. If the top view is not a
      // CoordinatorLayout, this cast throws ClassCastException.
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

      id = R.id.txtAktivitasKantor;
      TextView txtAktivitasKantor = ViewBindings.findChildViewById(rootView, id);
      if (txtAktivitasKantor == null) {
        break missingId;
      }

      id = R.id.txtAreaPenjagaan;
      TextView txtAreaPenjagaan = ViewBindings.findChildViewById(rootView, id);
      if (txtAreaPenjagaan == null) {
        break missingId;
      }

      id = R.id.txtBulan;
      TextView txtBulan = ViewBindings.findChildViewById(rootView, id);
      if (txtBulan == null) {
        break missingId;
      }

      id = R.id.txtHasilTemuan;
      TextView txtHasilTemuan = ViewBindings.findChildViewById(rootView, id);
      if (txtHasilTemuan == null) {
        break missingId;
      }

      id = R.id.txtJam;
      TextView txtJam = ViewBindings.findChildViewById(rootView, id);
      if (txtJam == null) {
        break missingId;
      }

      id = R.id.txtKeberadaanPetugasJaga;
      TextView txtKeberadaanPetugasJaga = ViewBindings.findChildViewById(rootView, id);
      if (txtKeberadaanPetugasJaga == null) {
        break missingId;
      }

      id = R.id.txtKebersihanRuangan;
      TextView txtKebersihanRuangan = ViewBindings.findChildViewById(rootView, id);
      if (txtKebersihanRuangan == null) {
        break missingId;
      }

      id = R.id.txtNamaPengirim;
      TextView txtNamaPengirim = ViewBindings.findChildViewById(rootView, id);
      if (txtNamaPengirim == null) {
        break missingId;
      }

      id = R.id.txtPenampilan;
      TextView txtPenampilan = ViewBindings.findChildViewById(rootView, id);
      if (txtPenampilan == null) {
        break missingId;
      }

      id = R.id.txtPetugasJaga;
      TextView txtPetugasJaga = ViewBindings.findChildViewById(rootView, id);
      if (txtPetugasJaga == null) {
        break missingId;
      }

      id = R.id.txtSikapPetugas;
      TextView txtSikapPetugas = ViewBindings.findChildViewById(rootView, id);
      if (txtSikapPetugas == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      // Last required lookup: only when txtkondisiAtm is also found does control reach the return
      // below.
      id = R.id.txtkondisiAtm;
      TextView txtkondisiAtm = ViewBindings.findChildViewById(rootView, id);
      if (txtkondisiAtm == null) {
        break missingId;
      }

      // The argument list mirrors the constructor's parameter order, so a change to the set of
      // views must update fields, constructor and this call together.
      return new ActivityDetailLaporanTResponseBinding((CoordinatorLayout) rootView, appbar,
          btShowMap, btnOk, ivSenderImage, layoutDots, mainContent, pager, toolbar,
          txtAktivitasKantor, txtAreaPenjagaan, txtBulan, txtHasilTemuan, txtJam,
          txtKeberadaanPetugasJaga, txtKebersihanRuangan, txtNamaPengirim, txtPenampilan,
          txtPetugasJaga, txtSikapPetugas, txtTanggal, txtkondisiAtm);
    }
    // getResourceName converts the numeric id saved before the failed lookup into its
    // package:type/entry name, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
