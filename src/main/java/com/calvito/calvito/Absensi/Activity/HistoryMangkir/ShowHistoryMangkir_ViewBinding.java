/*
 * Binds each view of the history activity to its field by id, using the activity's window as the
 * source. unbind sets every field back to null.
 */
package com.calvito.calvito.Absensi.Activity.HistoryMangkir;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvito.calvito.R;

import jdroidcoder.ua.paginationrecyclerview.PaginationRecyclerView;

public class ShowHistoryMangkir_ViewBinding implements Unbinder {
  private ShowHistoryMangkir target;

  @UiThread
  public ShowHistoryMangkir_ViewBinding(ShowHistoryMangkir target) {
    // Looks up views from the window's decor view, so the layout must already be set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowHistoryMangkir_ViewBinding(ShowHistoryMangkir target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type. The
    // quoted field name is used in that error message.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txtMonth, "field 'txtMonth'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", PaginationRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowHistoryMangkir target = this.target;
    // A second unbind call throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.txtMonth = null;
    target.imgRight = null;
    target.listView = null;
    target.swipeRefresh = null;
    target.button = null;
    target.toolbar = null;
    target.mainContent = null;
  }
}
