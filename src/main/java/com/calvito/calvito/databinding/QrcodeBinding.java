/*
 * Gives typed access to a SurfaceView and an ImageView under a RelativeLayout root. The inflate
 * overloads create the tree and pass it to bind, which finds both children by ID and only then
 * builds the instance. The SurfaceView is only located here, and nothing in this code draws to it
 * or opens its surface.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class QrcodeBinding implements ViewBinding {
  /**
   * Top of the tree given to bind; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the ID camera_view; the field name is that ID in camel case.
   */
  @NonNull
  public final SurfaceView cameraView;

  @NonNull
  public final ImageView imageView5;

  private QrcodeBinding(@NonNull RelativeLayout rootView, @NonNull SurfaceView cameraView,
      @NonNull ImageView imageView5) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.imageView5 = imageView5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done below by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrcodeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // A missing camera view breaks out with id as R.id.camera_view before imageView5 is searched
    // for.
    missingId: {
      id = R.id.camera_view;
      SurfaceView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new QrcodeBinding((RelativeLayout) rootView, cameraView, imageView5);
    }
    // Converts the numeric ID into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
