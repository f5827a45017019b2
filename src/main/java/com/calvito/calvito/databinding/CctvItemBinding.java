/*
 * Binds the cctv_item layout to typed fields: a progress bar, a WebView, a text view and a
 * SurfaceView under a LinearLayout root. inflate builds the tree, and bind looks up those four
 * children by ID, throwing with the missing view's resource name if any is absent. layoutParent is
 * the root itself, taken by cast, so it and getRoot return the same object.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class CctvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as a WebView, so the view under this ID must be a WebView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final WebView textureViewCctv;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final SurfaceView videoViewCctv;

  private CctvItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutParent,
      @NonNull ProgressBar progressBar, @NonNull WebView textureViewCctv,
      @NonNull TextView txtDescription, @NonNull SurfaceView videoViewCctv) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.progressBar = progressBar;
    this.textureViewCctv = textureViewCctv;
    this.txtDescription = txtDescription;
    this.videoViewCctv = videoViewCctv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CctvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CctvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only shapes the root's layout parameters. Attaching happens below when asked, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.cctv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CctvItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root other than a LinearLayout fails with
      // ClassCastException before a missing child is detected.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textureViewCctv;
      WebView textureViewCctv = ViewBindings.findChildViewById(rootView, id);
      if (textureViewCctv == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.videoViewCctv;
      SurfaceView videoViewCctv = ViewBindings.findChildViewById(rootView, id);
      if (videoViewCctv == null) {
        break missingId;
      }

      // Reached only after progressBar, textureViewCctv, txtDescription and videoViewCctv were
      // each found, in that order.
      return new CctvItemBinding((LinearLayout) rootView, layoutParent, progressBar,
          textureViewCctv, txtDescription, videoViewCctv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If both txtDescription and videoViewCctv are absent, the break at txtDescription fires
    // first, so only that view is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
