/*
 * Turns the cctv_item_rtsp layout into typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up each required child by id and passes them all
 * to the private constructor. The binding holds a progress bar, a surface view, a text view and a
 * web view under a LinearLayout root. That root is exposed both through getRoot and as
 * layoutParent. If a child is missing, bind stops with a NullPointerException that names the id's
 * resource.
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

public final class CctvItemRtspBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SurfaceView surfaceViewCctv;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final WebView webViewCctv;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field of a
   * constructed binding is null.
   */
  private CctvItemRtspBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutParent,
      @NonNull ProgressBar progressBar, @NonNull SurfaceView surfaceViewCctv,
      @NonNull TextView txtDescription, @NonNull WebView webViewCctv) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.progressBar = progressBar;
    this.surfaceViewCctv = surfaceViewCctv;
    this.txtDescription = txtDescription;
    this.webViewCctv = webViewCctv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CctvItemRtspBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CctvItemRtspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, and attaching is done separately below, so parent can
    // supply layout params without attaching. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.cctv_item_rtsp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CctvItemRtspBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // layoutParent is the root itself, taken by cast, because findChildViewById searches only
      // the root's children and could not find the root. A root that is not a LinearLayout throws
      // ClassCastException here.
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

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.webViewCctv;
      WebView webViewCctv = ViewBindings.findChildViewById(rootView, id);
      if (webViewCctv == null) {
        break missingId;
      }

      return new CctvItemRtspBinding((LinearLayout) rootView, layoutParent, progressBar,
          surfaceViewCctv, txtDescription, webViewCctv);
    }
    // id still holds the id whose lookup returned null, so the message names the first missing
    // view in lookup order. For example, if only webViewCctv is absent, the three earlier lookups
    // succeed and that id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
