/*
 * Binds the views of the activity_barcode_camera layout into typed fields. inflate builds the view
 * tree from that layout, attaches it to a parent if asked, and hands the root to bind. bind looks
 * up each required child by id and fails with a NullPointerException naming the first id it cannot
 * find. The returned object only holds view references and keeps no other state.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;
import com.calvito.calvito.R;

public final class ActivityBarcodeCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fmContainer;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final CodeScannerView scannerView;

  private ActivityBarcodeCameraBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fmContainer, @NonNull LinearLayout mainContent,
      @NonNull CodeScannerView scannerView) {
    this.rootView = rootView;
    this.fmContainer = fmContainer;
    this.mainContent = mainContent;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_barcode_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return, so control falls through to the throw
    // below.
    missingId: {
      id = R.id.fm_container;
      FrameLayout fmContainer = ViewBindings.findChildViewById(rootView, id);
      if (fmContainer == null) {
        break missingId;
      }

      // mainContent is the root itself, not a looked-up child, so no id is recorded for it. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.scanner_view;
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      return new ActivityBarcodeCameraBinding((LinearLayout) rootView, fmContainer, mainContent,
          scannerView);
    }
    // Reached only after a lookup returned null, with id still holding that lookup's id.
    // getResourceName turns it into a package:id/entry string, for example one ending in
    // id/scanner_view when the scanner view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
