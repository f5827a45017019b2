/*
 * Inflates or wraps the item_eletter layout and keeps typed references to nine of its child views,
 * so callers can fill them without searching again. Both inflate overloads end in bind, which
 * resolves every child by ID once and builds a holder whose fields never change. bind can also be
 * called directly on a view that was inflated elsewhere. The root must be a MaterialRippleLayout
 * and every listed child must be present; otherwise binding throws instead of returning a
 * partially filled object.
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

public final class ItemEletterBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as MaterialRippleLayout
   * rather than as a plain View.
   */
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final TextView labelPenerima;

  /**
   * Unlike the root, this LinearLayout is found by ID inside the ripple root, so it is a separate
   * view.
   */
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
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ItemEletterBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull TextView labelPenerima, @NonNull LinearLayout lytParent, @NonNull TextView txtBulan,
      @NonNull TextView txtJam, @NonNull TextView txtKategori, @NonNull TextView txtKeterangan,
      @NonNull TextView txtPengirim, @NonNull TextView txtPerihal, @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.labelPenerima = labelPenerima;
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
  public static ItemEletterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attachToRoot false, so it can build matching layout
   * params without adding the view; addView is then called only on request. If attachToParent is
   * true and parent is null, addView throws NullPointerException.
   */
  @NonNull
  public static ItemEletterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_eletter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEletterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching. When a lookup returns null, the break leaves
    // id naming exactly the view that is missing. Lookups run in the fixed order below, so only
    // the first missing view is reported.
    missingId: {
      id = R.id.labelPenerima;
      TextView labelPenerima = ViewBindings.findChildViewById(rootView, id);
      if (labelPenerima == null) {
        break missingId;
      }

      id = R.id.lyt_parent;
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

      // The cast throws ClassCastException when the root is not a MaterialRippleLayout, even if
      // all nine children were found.
      return new ItemEletterBinding((MaterialRippleLayout) rootView, labelPenerima, lytParent,
          txtBulan, txtJam, txtKategori, txtKeterangan, txtPengirim, txtPerihal, txtTanggal);
    }
    // getResourceName returns the package:type/entry form, so a missing txtJam produces a message
    // ending in id/txtJam.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
