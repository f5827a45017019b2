/*
 * Inflates a layout, or takes one already inflated, and binds a progress bar, a surface view and a
 * toolbar found among its children into non-null public fields. The LinearLayout root itself is
 * stored twice, as rootView and as layoutParent. bind is the only path to an instance.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class ActivityDetailCctvRtspBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind casts the root rather than searching for it, because a child
   * lookup never checks the root view.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SurfaceView surfaceViewCctv;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDetailCctvRtspBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutParent, @NonNull ProgressBar progressBar,
      @NonNull SurfaceView surfaceViewCctv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.progressBar = progressBar;
    this.surfaceViewCctv = surfaceViewCctv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailCctvRtspBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailCctvRtspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so bind receives the layout root; attaching, when asked
    // for, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_detail_cctv_rtsp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailCctvRtspBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException ahead of any missing-view error.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.surfaceViewCctv;
      SurfaceView surfaceViewCctv = ViewBindings.findChildViewById(rootView, id);
      if (surfaceViewCctv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDetailCctvRtspBinding((LinearLayout) rootView, layoutParent, progressBar,
          surfaceViewCctv, toolbar);
    }
    // id holds the last id tried; with progressBar found and surfaceViewCctv absent, the message
    // names surfaceViewCctv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
