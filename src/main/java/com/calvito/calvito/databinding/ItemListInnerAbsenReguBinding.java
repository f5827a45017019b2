/*
 * Holds typed references to the views of the item_list_inner_absen_regu layout, whose root is a
 * MaterialRippleLayout. Both inflate overloads build the view tree and hand it to bind. bind looks
 * up each required child by ID and builds the holder only when all five are present. Callers then
 * read the public fields directly. A missing child stops binding with a NullPointerException
 * naming the first absent ID.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.calvito.calvito.R;

public final class ItemListInnerAbsenReguBinding implements ViewBinding {
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final TableLayout lytParent;

  @NonNull
  public final TextView txtLembur;

  @NonNull
  public final TextView txtMasuk;

  @NonNull
  public final TextView txtNama;

  @NonNull
  public final TextView txtPulang;

  private ItemListInnerAbsenReguBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull TableLayout lytParent, @NonNull TextView txtLembur, @NonNull TextView txtMasuk,
      @NonNull TextView txtNama, @NonNull TextView txtPulang) {
    this.rootView = rootView;
    this.lytParent = lytParent;
    this.txtLembur = txtLembur;
    this.txtMasuk = txtMasuk;
    this.txtNama = txtNama;
    this.txtPulang = txtPulang;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListInnerAbsenReguBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListInnerAbsenReguBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and it keeps root
    // as the inflated view that bind needs. Attaching is done separately by addView, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_list_inner_absen_regu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListInnerAbsenReguBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view in check order. For example, if txtMasuk and txtPulang are both absent, the
    // error reports txtMasuk.
    missingId: {
      id = R.id.lyt_parent;
      TableLayout lytParent = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      id = R.id.txtPulang;
      TextView txtPulang = ViewBindings.findChildViewById(rootView, id);
      if (txtPulang == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a MaterialRippleLayout, even
      // when every child was found.
      return new ItemListInnerAbsenReguBinding((MaterialRippleLayout) rootView, lytParent,
          txtLembur, txtMasuk, txtNama, txtPulang);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message names the
    // view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
