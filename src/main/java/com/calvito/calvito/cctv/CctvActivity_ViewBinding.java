/*
 * Connects a CctvActivity's view fields to the views in its layout by resource id, and later
 * clears them again. Construction does every lookup at once through Butter Knife's required-view
 * helpers, which throw if an id is absent or a view has the wrong type, so the activity's content
 * view must already be set. unbind() nulls the same fields and detaches the activity, and may be
 * called only once per binding.
 */
package com.calvito.calvito.cctv;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvito.calvito.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class CctvActivity_ViewBinding implements Unbinder {
  private CctvActivity target;

  /**
   * Uses the window's decor view as the search root, so the lookups cover the whole window
   * content.
   */
  public CctvActivity_ViewBinding(CctvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CctvActivity_ViewBinding(CctvActivity target, View source) {
    this.target = target;

    target.gridView1 = Utils.findRequiredViewAsType(source, R.id.gridView1, "field 'gridView1'", RecyclerView.class);
    target.max1 = Utils.findRequiredViewAsType(source, R.id.max1, "field 'max1'", Button.class);
    target.max4 = Utils.findRequiredViewAsType(source, R.id.max4, "field 'max4'", Button.class);
    target.max9 = Utils.findRequiredViewAsType(source, R.id.max9, "field 'max9'", Button.class);
    target.max16 = Utils.findRequiredViewAsType(source, R.id.max16, "field 'max16'", Button.class);
    target.txtPageInfo = Utils.findRequiredViewAsType(source, R.id.txtPageInfo, "field 'txtPageInfo'", TextView.class);
    target.ivPreviousPage = Utils.findRequiredViewAsType(source, R.id.ivPreviousPage, "field 'ivPreviousPage'", ImageView.class);
    target.ivNextPage = Utils.findRequiredViewAsType(source, R.id.ivNextPage, "field 'ivNextPage'", ImageView.class);
    target.doesntHaveCctv = Utils.findRequiredViewAsType(source, R.id.doesnt_have_cctv, "field 'doesntHaveCctv'", TextView.class);
    target.spProject = Utils.findRequiredViewAsType(source, R.id.spProject, "field 'spProject'", SearchableSpinner.class);
    target.labelGroup = Utils.findRequiredViewAsType(source, R.id.labelGroup, "field 'labelGroup'", TextView.class);
    target.spGroup = Utils.findRequiredViewAsType(source, R.id.spGroup, "field 'spGroup'", SearchableSpinner.class);
    // Bound as a plain View with no type check, unlike the other fields.
    target.ROLayout = Utils.findRequiredView(source, R.id.roSelector, "field 'ROLayout'");
    target.layoutCctvSetting = Utils.findRequiredViewAsType(source, R.id.layoutCctvSetting, "field 'layoutCctvSetting'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind() fail fast with
    // IllegalStateException instead of touching the activity again.
    CctvActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references drops the activity's hold on the view tree.
    target.gridView1 = null;
    target.max1 = null;
    target.max4 = null;
    target.max9 = null;
    target.max16 = null;
    target.txtPageInfo = null;
    target.ivPreviousPage = null;
    target.ivNextPage = null;
    target.doesntHaveCctv = null;
    target.spProject = null;
    target.labelGroup = null;
    target.spGroup = null;
    target.ROLayout = null;
    target.layoutCctvSetting = null;
    target.parent = null;
  }
}
