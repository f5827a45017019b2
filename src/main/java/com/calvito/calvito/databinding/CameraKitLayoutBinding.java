/*
 * Holds typed references to the camera_kit_layout views: three floating action buttons and an
 * image view under a RelativeLayout root. inflate builds the tree, and bind looks up the four
 * children by ID in field order. bind builds the holder only when all four are found; otherwise it
 * throws with the missing ID's resource name. Fields are final, so a binding stays tied to the
 * tree it was made from.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calvito.calvito.R;

public final class CameraKitLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabCapture;

  @NonNull
  public final FloatingActionButton fabDone;

  @NonNull
  public final FloatingActionButton fabRepeat;

  @NonNull
  public final ImageView imgView;

  private CameraKitLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabCapture, @NonNull FloatingActionButton fabDone,
      @NonNull FloatingActionButton fabRepeat, @NonNull ImageView imgView) {
    this.rootView = rootView;
    this.fabCapture = fabCapture;
    this.fabDone = fabDone;
    this.fabRepeat = fabRepeat;
    this.imgView = imgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraKitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraKitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only. The root is attached by addView below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.camera_kit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraKitLayoutBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so the error path knows which ID failed.
    int id;
    missingId: {
      id = R.id.fabCapture;
      // A null result means no such view exists under the root. A view with this ID that is not a
      // FloatingActionButton throws ClassCastException here instead.
      FloatingActionButton fabCapture = ViewBindings.findChildViewById(rootView, id);
      if (fabCapture == null) {
        break missingId;
      }

      id = R.id.fabDone;
      FloatingActionButton fabDone = ViewBindings.findChildViewById(rootView, id);
      if (fabDone == null) {
        break missingId;
      }

      id = R.id.fabRepeat;
      FloatingActionButton fabRepeat = ViewBindings.findChildViewById(rootView, id);
      if (fabRepeat == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type is reported only after every child was
      // found.
      return new CameraKitLayoutBinding((RelativeLayout) rootView, fabCapture, fabDone, fabRepeat,
          imgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
