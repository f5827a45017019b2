/*
 * Inflates or wraps the item_expand_my_approval layout and keeps typed references to its buttons,
 * images, containers and text views, so callers can fill them without searching again. Both
 * inflate overloads end in bind, which looks up each child by ID once and builds a holder whose
 * fields never change. bind can also be used on a view that was already inflated. The root must be
 * a LinearLayout and is exposed both through getRoot and as lytParent. If any child is missing,
 * bind throws with the name of the first missing ID.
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

public final class ItemExpandMyApprovalBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout as lytParent. bind passes the cast root for both arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageView, and found under the ID bt_expand.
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
   * A RelativeLayout child found by ID. It is not the root.
   */
  @NonNull
  public final RelativeLayout lytContainer;

  @NonNull
  public final LinearLayout lytExpand;

  /**
   * The root view itself, so anything done through it affects the whole item.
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
   * Private, so instances come only from bind, which checks every child for null first.
   */
  private ItemExpandMyApprovalBinding(@NonNull LinearLayout rootView, @NonNull ImageView btExpand,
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
  public static ItemExpandMyApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent only for layout params; attachToRoot is fixed at false, and
   * addView runs only when attachToParent is true. That path throws NullPointerException if parent
   * is null.
   */
  @NonNull
  public static ItemExpandMyApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_expand_my_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandMyApprovalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every step writes its ID to id before searching. The first null result breaks out with id
    // naming that view, and any later views are not looked up.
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

      // The root is cast rather than searched, and id is left at the previous ID. A
      // non-LinearLayout root throws ClassCastException at this point, before txtKeterangan and
      // the remaining views are checked.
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

      // The root is cast again for the rootView argument. This is the same object as lytParent.
      return new ItemExpandMyApprovalBinding((LinearLayout) rootView, btExpand, btnApprove,
          btnReject, btnStatus, imageDetail, layoutHeaderTop, layoutNamaBawah, lytContainer,
          lytExpand, lytParent, txtKeterangan, txtNamaAtas, txtNamaBawah, txtTanggal);
    }
    // Resolves the saved ID to its package:type/entry name, so a missing btnReject yields a
    // message ending in id/btnReject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
