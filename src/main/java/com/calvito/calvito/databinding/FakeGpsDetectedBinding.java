/*
 * Wraps the fake_gps_detected layout and exposes only its root LinearLayout, with no child view
 * fields. inflate loads the layout and hands it to bind, which only checks for null and casts, so
 * no child lookup can fail here.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvito.calvito.R;

public final class FakeGpsDetectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FakeGpsDetectedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeGpsDetectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeGpsDetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fake_gps_detected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeGpsDetectedBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail with the message "rootView", even though the
    // parameter is annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new FakeGpsDetectedBinding((LinearLayout) rootView);
  }
}
