/*
 * Wraps the bottom_sheet_panic layout in typed fields: two buttons, three image buttons, two text
 * inputs, a text view, an inner layout and the sheet container. inflate builds the tree and passes
 * its root to bind, which finds each required view by ID and throws if one is missing.
 * bottomSheet1 is not looked up: it is the root itself, cast to NestedScrollView, so it and
 * getRoot refer to the same object.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class BottomSheetPanicBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as rootView; it is set from the root rather than by an ID lookup.
   */
  @NonNull
  public final NestedScrollView bottomSheet1;

  @NonNull
  public final Button btnKirim;

  @NonNull
  public final Button btnLaporanPanic;

  @NonNull
  public final ImageButton img1;

  @NonNull
  public final ImageButton img2;

  @NonNull
  public final ImageButton img3;

  @NonNull
  public final LinearLayout tapActionLayout;

  @NonNull
  public final TextView tvCountChar;

  @NonNull
  public final EditText txtKeterangan;

  @NonNull
  public final EditText txtPerihal;

  private BottomSheetPanicBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView bottomSheet1, @NonNull Button btnKirim,
      @NonNull Button btnLaporanPanic, @NonNull ImageButton img1, @NonNull ImageButton img2,
      @NonNull ImageButton img3, @NonNull LinearLayout tapActionLayout,
      @NonNull TextView tvCountChar, @NonNull EditText txtKeterangan,
      @NonNull EditText txtPerihal) {
    this.rootView = rootView;
    this.bottomSheet1 = bottomSheet1;
    this.btnKirim = btnKirim;
    this.btnLaporanPanic = btnLaporanPanic;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.tapActionLayout = tapActionLayout;
    this.tvCountChar = tvCountChar;
    this.txtKeterangan = txtKeterangan;
    this.txtPerihal = txtPerihal;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPanicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPanicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is done separately below.
    View root = inflater.inflate(R.layout.bottom_sheet_panic, parent, false);
    // When this is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPanicBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id set to that view's ID and jumps past the block to the exception.
    // Checks run in field order from btnKirim onward, so only the first missing view is reported.
    missingId: {
      // The cast runs before any lookup, so a root that is not a NestedScrollView throws
      // ClassCastException before any missing-ID check. The same reference is cast again for
      // rootView at the return.
      NestedScrollView bottomSheet = (NestedScrollView) rootView;

      id = R.id.btnKirim;
      Button btnKirim = ViewBindings.findChildViewById(rootView, id);
      if (btnKirim == null) {
        break missingId;
      }

      id = R.id.btnLaporanPanic;
      Button btnLaporanPanic = ViewBindings.findChildViewById(rootView, id);
      if (btnLaporanPanic == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageButton img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageButton img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageButton img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.tap_action_layout;
      LinearLayout tapActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (tapActionLayout == null) {
        break missingId;
      }

      id = R.id.tvCountChar;
      TextView tvCountChar = ViewBindings.findChildViewById(rootView, id);
      if (tvCountChar == null) {
        break missingId;
      }

      id = R.id.txtKeterangan;
      EditText txtKeterangan = ViewBindings.findChildViewById(rootView, id);
      if (txtKeterangan == null) {
        break missingId;
      }

      id = R.id.txtPerihal;
      EditText txtPerihal = ViewBindings.findChildViewById(rootView, id);
      if (txtPerihal == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; rootView and bottomSheet are the same
      // root.
      return new BottomSheetPanicBinding((NestedScrollView) rootView, bottomSheet, btnKirim,
          btnLaporanPanic, img1, img2, img3, tapActionLayout, tvCountChar, txtKeterangan,
          txtPerihal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree lacking only txtPerihal passes eight lookups and breaks at the last with
    // id = R.id.txtPerihal, so the message ends with that ID's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
