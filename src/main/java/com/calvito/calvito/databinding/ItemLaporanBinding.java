/*
 * Binds one item_laporan row: a MaterialRippleLayout root, a LinearLayout container and seven text
 * views. Callers either inflate the resource through inflate, which forwards to bind, or call bind
 * on a tree they already have. bind looks up the children one at a time in a fixed order. The
 * first null result stops the search and becomes an exception naming that id. Any instance it
 * returns has every field set.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.calvito.calvito.R;

public final class ItemLaporanBinding implements ViewBinding {
  /**
   * Root of the row tree; kept private and returned by getRoot.
   */
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final TextView txtBulan;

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
  public final TextView txtTanggal;

  private ItemLaporanBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull LinearLayout lytParent, @NonNull TextView txtBulan, @NonNull TextView txtJam,
      @NonNull TextView txtKategori, @NonNull TextView txtKeterangan, @NonNull TextView txtPengirim,
      @NonNull TextView txtPerihal, @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.lytParent = lytParent;
    this.txtBulan = txtBulan;
    this.txtJam = txtJam;
    this.txtKategori = txtKategori;
    this.txtKeterangan = txtKeterangan;
    this.txtPengirim = txtPengirim;
    this.txtPerihal = txtPerihal;
    this.txtTanggal = txtTanggal;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLaporanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLaporanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching is done by the next step.
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_laporan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLaporanBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.lyt_parent;
      // The lookup's result type comes from this variable. A view with a matching id but another
      // class raises ClassCastException here.
      LinearLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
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

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      // All eight children were found before the root is cast, so a root that is not a
      // MaterialRippleLayout fails only at this point.
      return new ItemLaporanBinding((MaterialRippleLayout) rootView, lytParent, txtBulan, txtJam,
          txtKategori, txtKeterangan, txtPengirim, txtPerihal, txtTanggal);
    }
    // Only a break reaches here, so id is the first child that was not found. If txtBulan and
    // txtTanggal are both missing, txtBulan is named because it is checked second and txtTanggal
    // last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
