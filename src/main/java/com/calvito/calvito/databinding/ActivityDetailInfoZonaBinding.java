/*
 * Binds the activity_detail_info_zona layout to typed, non-null view references so callers can
 * reach its views without their own findViewById calls and casts. Both inflate overloads inflate
 * the layout and hand the result to bind, and callers holding an already inflated view can call
 * bind directly. bind looks up each view by resource ID in a fixed order and calls the private
 * constructor only when every lookup succeeds. If a lookup fails, it throws a NullPointerException
 * naming that ID, so no instance ever holds a null field.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.calvito.calvito.R;

public final class ActivityDetailInfoZonaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnMaps;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final LinearLayout layoutOfflineMode;

  @NonNull
  public final LinearLayout layoutdanru;

  @NonNull
  public final LinearLayout llApprovedBy;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so mainContent ==
   * getRoot() for every instance.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout patrolilist;

  @NonNull
  public final TextView statusTerkirim;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tglSync;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtApprovedBy;

  @NonNull
  public final TextView txtBulan;

  @NonNull
  public final TextView txtJam;

  @NonNull
  public final TextView txtKeterangan2;

  @NonNull
  public final TextView txtLabelApprovedBy;

  @NonNull
  public final TextView txtLabelMessageApprovedBy;

  @NonNull
  public final EditText txtMessage;

  @NonNull
  public final TextView txtMessageApprovedBy;

  @NonNull
  public final TextView txtPerihal;

  @NonNull
  public final EditText txtSubject;

  @NonNull
  public final TextView txtTanggal;

  @NonNull
  public final TextView txtZona;

  /**
   * Private, so bind is the only way to get an instance, and it passes a non-null view for every
   * parameter. The argument order must match the call at the end of bind, because many parameters
   * share a type and a swap would still compile.
   */
  private ActivityDetailInfoZonaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button btnMaps, @NonNull Button btnOk,
      @NonNull LinearLayout layoutDots, @NonNull LinearLayout layoutOfflineMode,
      @NonNull LinearLayout layoutdanru, @NonNull LinearLayout llApprovedBy,
      @NonNull CoordinatorLayout mainContent, @NonNull ViewPager pager,
      @NonNull LinearLayout patrolilist, @NonNull TextView statusTerkirim,
      @NonNull TextView textView11, @NonNull TextView textView14, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull TextView tglSync, @NonNull Toolbar toolbar,
      @NonNull TextView txtApprovedBy, @NonNull TextView txtBulan, @NonNull TextView txtJam,
      @NonNull TextView txtKeterangan2, @NonNull TextView txtLabelApprovedBy,
      @NonNull TextView txtLabelMessageApprovedBy, @NonNull EditText txtMessage,
      @NonNull TextView txtMessageApprovedBy, @NonNull TextView txtPerihal,
      @NonNull EditText txtSubject, @NonNull TextView txtTanggal, @NonNull TextView txtZona) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnMaps = btnMaps;
    this.btnOk = btnOk;
    this.layoutDots = layoutDots;
    this.layoutOfflineMode = layoutOfflineMode;
    this.layoutdanru = layoutdanru;
    this.llApprovedBy = llApprovedBy;
    this.mainContent = mainContent;
    this.pager = pager;
    this.patrolilist = patrolilist;
    this.statusTerkirim = statusTerkirim;
    this.textView11 = textView11;
    this.textView14 = textView14;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tglSync = tglSync;
    this.toolbar = toolbar;
    this.txtApprovedBy = txtApprovedBy;
    this.txtBulan = txtBulan;
    this.txtJam = txtJam;
    this.txtKeterangan2 = txtKeterangan2;
    this.txtLabelApprovedBy = txtLabelApprovedBy;
    this.txtLabelMessageApprovedBy = txtLabelMessageApprovedBy;
    this.txtMessage = txtMessage;
    this.txtMessageApprovedBy = txtMessageApprovedBy;
    this.txtPerihal = txtPerihal;
    this.txtSubject = txtSubject;
    this.txtTanggal = txtTanggal;
    this.txtZona = txtZona;
  }

  /**
   * Narrows ViewBinding.getRoot to CoordinatorLayout, so callers such as setContentView get the
   * layout root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the view has no parent, so layout params that
   * depend on a parent are not resolved. The caller must attach the root, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityDetailInfoZonaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws.
   */
  @NonNull
  public static ActivityDetailInfoZonaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. With a non-null parent the root still
    // gets that parent's layout params, and the manual addView below then controls the attach
    // step. This way the inflated root, not the parent, is always the view passed to bind.
    View root = inflater.inflate(R.layout.activity_detail_info_zona, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may still throw if the inflated layout lacks any required ID.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. rootView must be a CoordinatorLayout, or
   * the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityDetailInfoZonaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to the single throw after it. Because id is
    // assigned before each lookup, it still holds the ID of the first view that was not found when
    // the block is left.
    missingId: {
      // Lookups run in this order and stop at the first miss. If both btnOk and txtZona were
      // absent, only btnOk would be reported.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnMaps;
      Button btnMaps = ViewBindings.findChildViewById(rootView, id);
      if (btnMaps == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.layout_dots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.layout_offline_mode;
      LinearLayout layoutOfflineMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfflineMode == null) {
        break missingId;
      }

      id = R.id.layoutdanru;
      LinearLayout layoutdanru = ViewBindings.findChildViewById(rootView, id);
      if (layoutdanru == null) {
        break missingId;
      }

      id = R.id.llApprovedBy;
      LinearLayout llApprovedBy = ViewBindings.findChildViewById(rootView, id);
      if (llApprovedBy == null) {
        break missingId;
      }

      // The root needs no lookup, and id is left unchanged here, so a miss reported after this
      // step still names the last searched ID, not the root.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.patrolilist;
      LinearLayout patrolilist = ViewBindings.findChildViewById(rootView, id);
      if (patrolilist == null) {
        break missingId;
      }

      id = R.id.statusTerkirim;
      TextView statusTerkirim = ViewBindings.findChildViewById(rootView, id);
      if (statusTerkirim == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tgl_sync;
      TextView tglSync = ViewBindings.findChildViewById(rootView, id);
      if (tglSync == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtApprovedBy;
      TextView txtApprovedBy = ViewBindings.findChildViewById(rootView, id);
      if (txtApprovedBy == null) {
        break missingId;
      }

      id = R.id.txtBulan;
      TextView txtBulan = ViewBindings.findChildViewById(rootView, id);
      if (txtBulan == null) {
        break missingId;
      }

      id = R.id.txtJam;
      TextView txtJam = ViewBindings.findChildViewById(rootView, id);
      if (txtJam == null) {
        break missingId;
      }

      id = R.id.txtKeterangan2;
      TextView txtKeterangan2 = ViewBindings.findChildViewById(rootView, id);
      if (txtKeterangan2 == null) {
        break missingId;
      }

      id = R.id.txtLabelApprovedBy;
      TextView txtLabelApprovedBy = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelApprovedBy == null) {
        break missingId;
      }

      id = R.id.txtLabelMessageApprovedBy;
      TextView txtLabelMessageApprovedBy = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelMessageApprovedBy == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      EditText txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtMessageApprovedBy;
      TextView txtMessageApprovedBy = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageApprovedBy == null) {
        break missingId;
      }

      id = R.id.txtPerihal;
      TextView txtPerihal = ViewBindings.findChildViewById(rootView, id);
      if (txtPerihal == null) {
        break missingId;
      }

      id = R.id.txtSubject;
      EditText txtSubject = ViewBindings.findChildViewById(rootView, id);
      if (txtSubject == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      id = R.id.txtZona;
      TextView txtZona = ViewBindings.findChildViewById(rootView, id);
      if (txtZona == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every argument is non-null here.
      return new ActivityDetailInfoZonaBinding((CoordinatorLayout) rootView, appbar, btnMaps, btnOk,
          layoutDots, layoutOfflineMode, layoutdanru, llApprovedBy, mainContent, pager, patrolilist,
          statusTerkirim, textView11, textView14, textView8, textView9, tglSync, toolbar,
          txtApprovedBy, txtBulan, txtJam, txtKeterangan2, txtLabelApprovedBy,
          txtLabelMessageApprovedBy, txtMessage, txtMessageApprovedBy, txtPerihal, txtSubject,
          txtTanggal, txtZona);
    }
    // getResourceName gives the full "package:type/entry" form, e.g. "com.calvito.calvito:id/btnMaps"
    // when btnMaps was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate and bind are not forced to handle it. A
    // crash here means the layout and this class disagree about a view ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
