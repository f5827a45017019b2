/*
 * Binds the activity_zoom_cctv layout, whose LinearLayout root contains a Button, a
 * GLLinearLayout, a ProgressBar, a TextureFitView, a SurfaceView, a WebView, a Toolbar and a
 * TextView. The root itself is also exposed as the layoutParent field. inflate builds the view
 * tree and passes its root to bind. bind checks each child ID in a fixed order and creates the
 * immutable holder only when all of them are present. Otherwise it throws a NullPointerException
 * that names the first missing resource.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ezandroid.ezfilter.core.environment.TextureFitView;
import cn.ezandroid.ezfilter.view.glview.GLLinearLayout;

import com.calvito.calvito.R;

public final class ActivityZoomCctvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRecord;

  @NonNull
  public final GLLinearLayout glLayout;

  /**
   * The same object as the root returned by getRoot(), not a separate child.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextureFitView renderView;

  @NonNull
  public final SurfaceView surfaceViewCctv;

  /**
   * Declared and looked up as a WebView, so callers get WebView methods on this field despite its
   * name.
   */
  @NonNull
  public final WebView textureViewCctv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtDescription;

  /**
   * Private and called only from bind, once every child has been found.
   */
  private ActivityZoomCctvBinding(@NonNull LinearLayout rootView, @NonNull Button btRecord,
      @NonNull GLLinearLayout glLayout, @NonNull LinearLayout layoutParent,
      @NonNull ProgressBar progressBar, @NonNull TextureFitView renderView,
      @NonNull SurfaceView surfaceViewCctv, @NonNull WebView textureViewCctv,
      @NonNull Toolbar toolbar, @NonNull TextView txtDescription) {
    this.rootView = rootView;
    this.btRecord = btRecord;
    this.glLayout = glLayout;
    this.layoutParent = layoutParent;
    this.progressBar = progressBar;
    this.renderView = renderView;
    this.surfaceViewCctv = surfaceViewCctv;
    this.textureViewCctv = textureViewCctv;
    this.toolbar = toolbar;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZoomCctvBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving it to the caller to attach
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZoomCctvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return this layout's root, which bind
    // expects; attaching, when requested, happens through addView.
    View root = inflater.inflate(R.layout.activity_zoom_cctv, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZoomCctvBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // id tracks the current lookup, so a break names the first missing view; glLayout is checked
    // before progressBar, for example.
    missingId: {
      id = R.id.btRecord;
      Button btRecord = ViewBindings.findChildViewById(rootView, id);
      if (btRecord == null) {
        break missingId;
      }

      // The resource ID is gl_layout, while the field is named glLayout.
      id = R.id.gl_layout;
      GLLinearLayout glLayout = ViewBindings.findChildViewById(rootView, id);
      if (glLayout == null) {
        break missingId;
      }

      // The root is reused here instead of searched for, so this step has no null check and can
      // never be the view reported missing.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The resource ID is render_view, while the field is named renderView.
      id = R.id.render_view;
      TextureFitView renderView = ViewBindings.findChildViewById(rootView, id);
      if (renderView == null) {
        break missingId;
      }

      id = R.id.surfaceViewCctv;
      SurfaceView surfaceViewCctv = ViewBindings.findChildViewById(rootView, id);
      if (surfaceViewCctv == null) {
        break missingId;
      }

      id = R.id.textureViewCctv;
      WebView textureViewCctv = ViewBindings.findChildViewById(rootView, id);
      if (textureViewCctv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // Passes the same root twice, once as rootView and once as layoutParent, after casting it to
      // LinearLayout.
      return new ActivityZoomCctvBinding((LinearLayout) rootView, btRecord, glLayout, layoutParent,
          progressBar, renderView, surfaceViewCctv, textureViewCctv, toolbar, txtDescription);
    }
    // Only a break reaches this line; the ID left in id is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
