/*
 * Maps the camera_layout view tree into typed, final fields: a LinearLayout, five floating action
 * buttons, an image view and a progress bar, all under a RelativeLayout root. inflate creates the
 * tree and passes its root to bind, and bind can also take an existing tree. bind finds the eight
 * children by ID in field order and builds the holder only if each is present with its declared
 * type. Otherwise it throws, naming the first missing ID.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calvito.calvito.R;

public final class CameraLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout camera;

  @NonNull
  public final FloatingActionButton fabCapture;

  @NonNull
  public final FloatingActionButton fabDone;

  @NonNull
  public final FloatingActionButton fabFlash;

  @NonNull
  public final FloatingActionButton fabRepeat;

  @NonNull
  public final FloatingActionButton fabSwitch;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ProgressBar progressBar;

  private CameraLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout camera,
      @NonNull FloatingActionButton fabCapture, @NonNull FloatingActionButton fabDone,
      @NonNull FloatingActionButton fabFlash, @NonNull FloatingActionButton fabRepeat,
      @NonNull FloatingActionButton fabSwitch, @NonNull ImageView imgView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.camera = camera;
    this.fabCapture = fabCapture;
    this.fabDone = fabDone;
    this.fabFlash = fabFlash;
    this.fabRepeat = fabRepeat;
    this.fabSwitch = fabSwitch;
    this.imgView = imgView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root; with true, inflate would return
    // parent instead and bind would search the wrong view. Attaching happens through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.camera_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here to the exception with id left at that view's ID. For example, a
    // tree missing only fabFlash passes camera, fabCapture and fabDone, then breaks with id =
    // R.id.fabFlash.
    missingId: {
      id = R.id.camera;
      LinearLayout camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.fabCapture;
      FloatingActionButton fabCapture = ViewBindings.findChildViewById(rootView, id);
      if (fabCapture == null) {
        break missingId;
      }

      id = R.id.fabDone;
      FloatingActionButton fabDone = ViewBindings.findChildViewById(rootView, id);
      if (fabDone == null) {
        break missingId;
      }

      id = R.id.fabFlash;
      FloatingActionButton fabFlash = ViewBindings.findChildViewById(rootView, id);
      if (fabFlash == null) {
        break missingId;
      }

      id = R.id.fabRepeat;
      FloatingActionButton fabRepeat = ViewBindings.findChildViewById(rootView, id);
      if (fabRepeat == null) {
        break missingId;
      }

      id = R.id.fabSwitch;
      FloatingActionButton fabSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fabSwitch == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast comes after all eight lookups, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      return new CameraLayoutBinding((RelativeLayout) rootView, camera, fabCapture, fabDone,
          fabFlash, fabRepeat, fabSwitch, imgView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name of the failed ID instead of the raw
    // integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
