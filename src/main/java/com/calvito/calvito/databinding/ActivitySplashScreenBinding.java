/*
 * Binds the activity_splash_screen layout, whose FrameLayout root must hold a LinearLayout with ID
 * fullscreen_content_controls and an ImageView with ID logo. inflate builds the tree and passes it
 * to bind. bind checks both IDs in that order and throws naming the first one absent.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to it; a different root class throws
   * ClassCastException once both children are found.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from R.id.fullscreen_content_controls; the field is the camel-case form of that
   * underscored ID.
   */
  @NonNull
  public final LinearLayout fullscreenContentControls;

  @NonNull
  public final ImageView logo;

  private ActivitySplashScreenBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout fullscreenContentControls, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.fullscreenContentControls = fullscreenContentControls;
    this.logo = logo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the method gets the new root back; attachment happens only
    // through addView when requested.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so if both views are absent the message names fullscreen_content_controls,
      // not logo.
      id = R.id.fullscreen_content_controls;
      LinearLayout fullscreenContentControls = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContentControls == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Only reached when both lookups succeed, so both fields are always non-null.
      return new ActivitySplashScreenBinding((FrameLayout) rootView, fullscreenContentControls,
          logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
