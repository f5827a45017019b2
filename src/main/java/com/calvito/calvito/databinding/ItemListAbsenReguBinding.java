/*
 * Binds one item_list_absen_regu row: a MaterialRippleLayout root, a LinearLayout container and
 * five text views. The inflate overloads build the tree from the layout resource and send it to
 * bind, and bind can also take a tree inflated elsewhere. bind resolves the children in a fixed
 * order and throws on the first one missing, so every field of a returned binding is set.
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

public final class ItemListAbsenReguBinding implements ViewBinding {
  /**
   * Row root, exposed only through getRoot.
   */
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final TextView txtLembur;

  @NonNull
  public final TextView txtMasuk;

  @NonNull
  public final TextView txtPulang;

  @NonNull
  public final TextView txtShift;

  @NonNull
  public final TextView txtTanggal;

  private ItemListAbsenReguBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull LinearLayout lytParent, @NonNull TextView txtLembur, @NonNull TextView txtMasuk,
      @NonNull TextView txtPulang, @NonNull TextView txtShift, @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.lytParent = lytParent;
    this.txtLembur = txtLembur;
    this.txtMasuk = txtMasuk;
    this.txtPulang = txtPulang;
    this.txtShift = txtShift;
    this.txtTanggal = txtTanggal;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAbsenReguBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root is detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAbsenReguBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point, and attaching happens below when
    // requested. Requesting it with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_list_absen_regu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAbsenReguBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.lyt_parent;
      // The result type comes from this variable, so a matching id on a view of another class
      // throws ClassCastException here.
      LinearLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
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

      // The root is cast after every lookup, so a non-MaterialRippleLayout root fails only when
      // all children exist.
      return new ItemListAbsenReguBinding((MaterialRippleLayout) rootView, lytParent, txtLembur,
          txtMasuk, txtPulang, txtShift, txtTanggal);
    }
    // Only a break reaches this point, so id names the earliest missing child. If txtLembur and
    // txtTanggal are both absent, txtLembur is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
