/*
 * Binds nine view fields of CctvZoomActivity to views found by id under a root view, and clears
 * those fields again. The one-argument constructor takes the activity window's decor view as the
 * root, and the two-argument constructor does the lookups. Call unbind at most once: it clears the
 * stored target first, so a second call throws.
 */
package com.calvito.calvito.cctv;

import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ezandroid.ezfilter.core.environment.TextureFitView;
import cn.ezandroid.ezfilter.view.glview.GLLinearLayout;

import com.calvito.calvito.R;

public class CctvZoomActivity_ViewBinding implements Unbinder {
  private CctvZoomActivity target;

  /**
   * The window's decor view is the root here, so the activity's content view must already be set
   * or the required lookups fail.
   */
  public CctvZoomActivity_ViewBinding(CctvZoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required and type-checked, so a missing id or a view of another class fails
   * with an exception naming the quoted field.
   */
  public CctvZoomActivity_ViewBinding(CctvZoomActivity target, View source) {
    this.target = target;

    target.textureViewCctv = Utils.findRequiredViewAsType(source, R.id.textureViewCctv, "field 'textureViewCctv'", WebView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.record = Utils.findRequiredViewAsType(source, R.id.btRecord, "field 'record'", Button.class);
    target.renderView = Utils.findRequiredViewAsType(source, R.id.render_view, "field 'renderView'", TextureFitView.class);
    target.glLayout = Utils.findRequiredViewAsType(source, R.id.gl_layout, "field 'glLayout'", GLLinearLayout.class);
    target.surfaceViewCctv = Utils.findRequiredViewAsType(source, R.id.surfaceViewCctv, "field 'surfaceViewCctv'", SurfaceView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layoutParent, "field 'layoutParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CctvZoomActivity target = this.target;
    // A null target marks this binding as already released, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds these views after unbinding.
    target.textureViewCctv = null;
    target.txtDescription = null;
    target.toolbar = null;
    target.progressBar = null;
    target.record = null;
    target.renderView = null;
    target.glLayout = null;
    target.surfaceViewCctv = null;
    target.layoutParent = null;
  }
}
