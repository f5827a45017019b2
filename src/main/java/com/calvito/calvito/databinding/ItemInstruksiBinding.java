/*
 * Binds one item_instruksi row: a MaterialRippleLayout root that holds a LinearLayout container,
 * seven text views and a second LinearLayout, urgency. inflate builds the tree from the resource
 * and passes it to bind, which can also be called directly on an existing tree. bind checks
 * children in the order they are declared and throws on the first one missing, so a returned
 * instance never has a null field. The root is cast only after all children are found.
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

public final class ItemInstruksiBinding implements ViewBinding {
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

  /**
   * Looked up last in bind, so its id is reported only when every text view is present.
   */
  @NonNull
  public final LinearLayout urgency;

  private ItemInstruksiBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull LinearLayout lytParent, @NonNull TextView txtBulan, @NonNull TextView txtJam,
      @NonNull TextView txtKategori, @NonNull TextView txtKeterangan, @NonNull TextView txtPengirim,
      @NonNull TextView txtPerihal, @NonNull TextView txtTanggal, @NonNull LinearLayout urgency) {
    this.rootView = rootView;
    this.lytParent = lytParent;
    this.txtBulan = txtBulan;
    this.txtJam = txtJam;
    this.txtKategori = txtKategori;
    this.txtKeterangan = txtKeterangan;
    this.txtPengirim = txtPengirim;
    this.txtPerihal = txtPerihal;
    this.txtTanggal = txtTanggal;
    this.urgency = urgency;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstruksiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is created without container layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstruksiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, while parent still supplies layout params.
    // A true attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_instruksi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstruksiBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.lyt_parent;
      // A view that has this id but is not a LinearLayout throws ClassCastException at this
      // assignment, not the missing-view exception below.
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

      id = R.id.urgency;
      LinearLayout urgency = ViewBindings.findChildViewById(rootView, id);
      if (urgency == null) {
        break missingId;
      }

      // The cast to MaterialRippleLayout comes after every lookup, so a root of the wrong type
      // with all children present throws ClassCastException here.
      return new ItemInstruksiBinding((MaterialRippleLayout) rootView, lytParent, txtBulan, txtJam,
          txtKategori, txtKeterangan, txtPengirim, txtPerihal, txtTanggal, urgency);
    }
    // id still holds the last value assigned before the break, which is the first absent child in
    // check order. If txtJam and urgency are both missing, txtJam is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
