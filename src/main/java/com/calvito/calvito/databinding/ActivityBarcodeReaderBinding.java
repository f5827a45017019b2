/*
 * Binds the activity_barcode_reader layout. inflate builds the tree and passes its root to bind,
 * which finds btnFlash and then fm_container by id and wraps them together with the root, which
 * must be a RelativeLayout. A missing view stops the lookups at that point and raises a
 * NullPointerException carrying that view's resource name.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class ActivityBarcodeReaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFlash;

  @NonNull
  public final FrameLayout fmContainer;

  private ActivityBarcodeReaderBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFlash,
      @NonNull FrameLayout fmContainer) {
    this.rootView = rootView;
    this.btnFlash = btnFlash;
    this.fmContainer = fmContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent by hand when attachToParent is true, so parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.activity_barcode_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeReaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The button is looked up first, so if both views are missing the exception names btnFlash,
      // not fm_container.
      id = R.id.btnFlash;
      Button btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.fm_container;
      FrameLayout fmContainer = ViewBindings.findChildViewById(rootView, id);
      if (fmContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so binding a root that is not a RelativeLayout
      // throws ClassCastException.
      return new ActivityBarcodeReaderBinding((RelativeLayout) rootView, btnFlash, fmContainer);
    }
    // id holds the failed lookup's id, which is turned into its package:id/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
