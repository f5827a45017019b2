/*
 * Binds the item_list_reward layout into typed fields: a LinearLayout and four TextViews beneath a
 * MaterialRippleLayout root. Either inflate overload creates the view tree and delegates to bind.
 * bind resolves the children one by one and returns the holder only when every lookup succeeds.
 * Otherwise it throws a NullPointerException with the missing view's resource name.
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

public final class ItemListRewardBinding implements ViewBinding {
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final TextView txtLembur;

  @NonNull
  public final TextView txtPulang;

  @NonNull
  public final TextView txtShift;

  @NonNull
  public final TextView txtTanggal;

  private ItemListRewardBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull LinearLayout lytParent, @NonNull TextView txtLembur, @NonNull TextView txtPulang,
      @NonNull TextView txtShift, @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.lytParent = lytParent;
    this.txtLembur = txtLembur;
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
  public static ItemListRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller gets a detached root whose own layout_ attributes have no
    // container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the inflated view passed to bind. The manual
    // addView does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRewardBinding bind(@NonNull View rootView) {
    int id;
    // The check order lyt_parent, txtLembur, txtPulang, txtShift, txtTanggal decides which ID is
    // reported. With txtShift and txtTanggal both missing, id still holds R.id.txtShift at the
    // break.
    missingId: {
      id = R.id.lyt_parent;
      LinearLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

      id = R.id.txtLembur;
      TextView txtLembur = ViewBindings.findChildViewById(rootView, id);
      if (txtLembur == null) {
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

      // This cast throws ClassCastException if the root is not a MaterialRippleLayout.
      return new ItemListRewardBinding((MaterialRippleLayout) rootView, lytParent, txtLembur,
          txtPulang, txtShift, txtTanggal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
