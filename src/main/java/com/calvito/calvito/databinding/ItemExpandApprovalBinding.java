/*
 * Inflates or wraps the item_expand_approval layout and keeps typed references to its buttons,
 * images, containers and text views, so callers can fill and wire them without searching again.
 * Both inflate overloads end in bind, which looks up each child by ID once and builds a holder
 * whose fields never change. The root must be a LinearLayout. It is also exposed as lytParent, so
 * that field and getRoot return the same object. A missing child makes bind throw and name the ID
 * of the view that was not found.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class ItemExpandApprovalBinding implements ViewBinding {
  /**
   * Holds the same object as lytParent, because bind passes the cast root for both arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView here, although the ID is bt_expand.
   */
  @NonNull
  public final ImageView btExpand;

  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final Button btnStatus;

  @NonNull
  public final ImageView imageDetail;

  @NonNull
  public final LinearLayout layoutHeaderTop;

  @NonNull
  public final LinearLayout layoutNamaBawah;

  /**
   * The only RelativeLayout in this holder. It is found by ID, so it is a child of the root.
   */
  @NonNull
  public final RelativeLayout lytContainer;

  @NonNull
  public final LinearLayout lytExpand;

  /**
   * This is the root view itself, not a child, so changes made through it apply to the whole item.
   */
  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final TextView txtKeterangan;

  @NonNull
  public final TextView txtNamaAtas;

  @NonNull
  public final TextView txtNamaBawah;

  @NonNull
  public final TextView txtTanggal;

  /**
   * Private, so instances come only from bind, where each view has already been checked for null.
   */
  private ItemExpandApprovalBinding(@NonNull LinearLayout rootView, @NonNull ImageView btExpand,
      @NonNull Button btnApprove, @NonNull Button btnReject, @NonNull Button btnStatus,
      @NonNull ImageView imageDetail, @NonNull LinearLayout layoutHeaderTop,
      @NonNull LinearLayout layoutNamaBawah, @NonNull RelativeLayout lytContainer,
      @NonNull LinearLayout lytExpand, @NonNull LinearLayout lytParent,
      @NonNull TextView txtKeterangan, @NonNull TextView txtNamaAtas, @NonNull TextView txtNamaBawah,
      @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.btExpand = btExpand;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.btnStatus = btnStatus;
    this.imageDetail = imageDetail;
    this.layoutHeaderTop = layoutHeaderTop;
    this.layoutNamaBawah = layoutNamaBawah;
    this.lytContainer = lytContainer;
    this.lytExpand = lytExpand;
    this.lytParent = lytParent;
    this.txtKeterangan = txtKeterangan;
    this.txtNamaAtas = txtNamaAtas;
    this.txtNamaBawah = txtNamaBawah;
    this.txtTanggal = txtTanggal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but always with attachToRoot false, so layout params can come
   * from parent while adding is left to addView. attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ItemExpandApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_expand_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandApprovalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each search, so a break leaves it holding the ID of the first missing
    // view in the order below.
    missingId: {
      id = R.id.bt_expand;
      ImageView btExpand = ViewBindings.findChildViewById(rootView, id);
      if (btExpand == null) {
        break missingId;
      }

      id = R.id.btnApprove;
      Button btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnReject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btnStatus;
      Button btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.imageDetail;
      ImageView imageDetail = ViewBindings.findChildViewById(rootView, id);
      if (imageDetail == null) {
        break missingId;
      }

      id = R.id.layoutHeaderTop;
      LinearLayout layoutHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderTop == null) {
        break missingId;
      }

      id = R.id.layoutNamaBawah;
      LinearLayout layoutNamaBawah = ViewBindings.findChildViewById(rootView, id);
      if (layoutNamaBawah == null) {
        break missingId;
      }

      id = R.id.lytContainer;
      RelativeLayout lytContainer = ViewBindings.findChildViewById(rootView, id);
      if (lytContainer == null) {
        break missingId;
      }

      id = R.id.lyt_expand;
      LinearLayout lytExpand = ViewBindings.findChildViewById(rootView, id);
      if (lytExpand == null) {
        break missingId;
      }

      // No lookup here. The root is cast to LinearLayout, and id keeps the last ID searched. If
      // the root is not a LinearLayout, ClassCastException is thrown here, before the later
      // children are checked.
      LinearLayout lytParent = (LinearLayout) rootView;

      id = R.id.txtKeterangan;
      TextView txtKeterangan = ViewBindings.findChildViewById(rootView, id);
      if (txtKeterangan == null) {
        break missingId;
      }

      id = R.id.txtNamaAtas;
      TextView txtNamaAtas = ViewBindings.findChildViewById(rootView, id);
      if (txtNamaAtas == null) {
        break missingId;
      }

      id = R.id.txtNamaBawah;
      TextView txtNamaBawah = ViewBindings.findChildViewById(rootView, id);
      if (txtNamaBawah == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument. It is the same reference already
      // stored in lytParent.
      return new ItemExpandApprovalBinding((LinearLayout) rootView, btExpand, btnApprove,
          btnReject, btnStatus, imageDetail, layoutHeaderTop, layoutNamaBawah, lytContainer,
          lytExpand, lytParent, txtKeterangan, txtNamaAtas, txtNamaBawah, txtTanggal);
    }
    // Turns the numeric ID into its package:type/entry name, for example id/txtTanggal when the
    // last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
