/*
 * Gives typed access to the item_detail_list_panic layout, whose root is a MaterialRippleLayout
 * and whose seven bound children are an ImageView, a LinearLayout, a LottieAnimationView and four
 * TextViews. The inflate overloads build the view tree and hand it to bind. bind resolves all
 * seven children by ID before constructing the object, so a binding that is returned has every
 * field filled.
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

import com.airbnb.lottie.LottieAnimationView;
import com.balysv.materialripple.MaterialRippleLayout;
import com.calvito.calvito.R;

public final class ItemDetailListPanicBinding implements ViewBinding {
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final LottieAnimationView paniclistOngoing;

  @NonNull
  public final TextView txtPanic;

  @NonNull
  public final TextView txtPengirim;

  @NonNull
  public final TextView txtPerihal;

  @NonNull
  public final TextView txtTanggal;

  private ItemDetailListPanicBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull ImageView imgQr, @NonNull LinearLayout lytParent,
      @NonNull LottieAnimationView paniclistOngoing, @NonNull TextView txtPanic,
      @NonNull TextView txtPengirim, @NonNull TextView txtPerihal, @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.imgQr = imgQr;
    this.lytParent = lytParent;
    this.paniclistOngoing = paniclistOngoing;
    this.txtPanic = txtPanic;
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
  public static ItemDetailListPanicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailListPanicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps root as the MaterialRippleLayout that bind casts to;
    // attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.item_detail_list_panic, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailListPanicBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Seven lookups run in declared order; the labeled block lets any failure jump to the single
      // error path with id naming the view that failed.
      id = R.id.imgQr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      // The resource name is lyt_parent while the field is lytParent, so an error for this view
      // quotes the underscored name.
      id = R.id.lyt_parent;
      LinearLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

      id = R.id.paniclist_ongoing;
      LottieAnimationView paniclistOngoing = ViewBindings.findChildViewById(rootView, id);
      if (paniclistOngoing == null) {
        break missingId;
      }

      id = R.id.txtPanic;
      TextView txtPanic = ViewBindings.findChildViewById(rootView, id);
      if (txtPanic == null) {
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

      // Only reached after all seven lookups succeed; the cast requires the layout's top element
      // to be a MaterialRippleLayout.
      return new ItemDetailListPanicBinding((MaterialRippleLayout) rootView, imgQr, lytParent,
          paniclistOngoing, txtPanic, txtPengirim, txtPerihal, txtTanggal);
    }
    // If paniclist_ongoing were missing, imgQr and lyt_parent pass, id holds
    // R.id.paniclist_ongoing at the break, and that name is resolved here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
