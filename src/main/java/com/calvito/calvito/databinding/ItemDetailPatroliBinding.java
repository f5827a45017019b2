/*
 * Binds the item_detail_patroli layout, a MaterialRippleLayout root with two ImageViews, a
 * LinearLayout and three TextViews beneath it. Whether the caller starts from inflate or bind, the
 * instance is built only by bind after each of the six children is found. Its fields are final, so
 * they keep pointing at the same views for the binding's lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.calvito.calvito.R;

public final class ItemDetailPatroliBinding implements ViewBinding {
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final TextView txtJam;

  @NonNull
  public final TextView txtLokasi;

  @NonNull
  public final TextView txtNama;

  private ItemDetailPatroliBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull ImageView imageView8, @NonNull ImageView imgQr, @NonNull LinearLayout lytParent,
      @NonNull TextView txtJam, @NonNull TextView txtLokasi, @NonNull TextView txtNama) {
    this.rootView = rootView;
    this.imageView8 = imageView8;
    this.imgQr = imgQr;
    this.lytParent = lytParent;
    this.txtJam = txtJam;
    this.txtLokasi = txtLokasi;
    this.txtNama = txtNama;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailPatroliBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation; the caller decides where the root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailPatroliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout's top view and the later
    // MaterialRippleLayout cast applies to it.
    View root = inflater.inflate(R.layout.item_detail_patroli, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailPatroliBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Children are checked in field order, and id is updated before each lookup so the error
      // path below knows which one failed.
      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imgQr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      // Resource ID lyt_parent maps to field lytParent, and any error message quotes the resource
      // form.
      id = R.id.lyt_parent;
      LinearLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

      id = R.id.txtJam;
      TextView txtJam = ViewBindings.findChildViewById(rootView, id);
      if (txtJam == null) {
        break missingId;
      }

      id = R.id.txtLokasi;
      TextView txtLokasi = ViewBindings.findChildViewById(rootView, id);
      if (txtLokasi == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      return new ItemDetailPatroliBinding((MaterialRippleLayout) rootView, imageView8, imgQr,
          lytParent, txtJam, txtLokasi, txtNama);
    }
    // For instance, with txtLokasi absent the first four lookups succeed, id is R.id.txtLokasi,
    // and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
