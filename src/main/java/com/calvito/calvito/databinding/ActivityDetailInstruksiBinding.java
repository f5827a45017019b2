/*
 * Binds the activity_detail_instruksi layout to typed, non-null view references. The inflate
 * overloads and bind work the same way as in the other binding: inflation always ends in bind.
 * bind finds each view by ID in order and either builds the binding with all of them or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

/**
 * Instances are immutable holders; every view field is public final and assigned once by the
 * private constructor.
 */
public final class ActivityDetailInstruksiBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView labelSender;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtBulan;

  /**
   * Declared and looked up as an ImageView, so code must not treat it as a TextView despite the
   * txt prefix.
   */
  @NonNull
  public final ImageView txtInstructionSender;

  @NonNull
  public final TextView txtJam;

  @NonNull
  public final TextView txtKategori;

  @NonNull
  public final TextView txtKeterangan;

  @NonNull
  public final TextView txtPerihal;

  @NonNull
  public final TextView txtSender;

  @NonNull
  public final TextView txtTanggal;

  /**
   * Only bind calls this, after every lookup has succeeded. Keep the parameter order in step with
   * that call, since most parameters are TextViews and a swap would not be caught by the compiler.
   */
  private ActivityDetailInstruksiBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button btnOk, @NonNull TextView labelSender,
      @NonNull LinearLayout layoutDots, @NonNull CoordinatorLayout mainContent,
      @NonNull ViewPager pager, @NonNull Toolbar toolbar, @NonNull TextView txtBulan,
      @NonNull ImageView txtInstructionSender, @NonNull TextView txtJam,
      @NonNull TextView txtKategori, @NonNull TextView txtKeterangan, @NonNull TextView txtPerihal,
      @NonNull TextView txtSender, @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnOk = btnOk;
    this.labelSender = labelSender;
    this.layoutDots = layoutDots;
    this.mainContent = mainContent;
    this.pager = pager;
    this.toolbar = toolbar;
    this.txtBulan = txtBulan;
    this.txtInstructionSender = txtInstructionSender;
    this.txtJam = txtJam;
    this.txtKategori = txtKategori;
    this.txtKeterangan = txtKeterangan;
    this.txtPerihal = txtPerihal;
    this.txtSender = txtSender;
    this.txtTanggal = txtTanggal;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailInstruksiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left unattached, and the caller must place it, for example
    // through setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailInstruksiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still applies parent-based layout params when parent is
    // non-null. Attaching manually keeps root as the inflated view itself, which bind requires.
    View root = inflater.inflate(R.layout.activity_detail_instruksi, parent, false);
    // Requires a non-null parent; with attachToParent true and parent null, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout from this layout; otherwise a cast throws, or a lookup
   * fails and the method throws.
   */
  @NonNull
  public static ActivityDetailInstruksiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so breaking out leaves id on the first ID not found,
    // and views later in the sequence are never searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.labelSender;
      TextView labelSender = ViewBindings.findChildViewById(rootView, id);
      if (labelSender == null) {
        break missingId;
      }

      id = R.id.layout_dots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      // The root doubles as mainContent with no search. A later failure still reports that later
      // view's ID.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtBulan;
      TextView txtBulan = ViewBindings.findChildViewById(rootView, id);
      if (txtBulan == null) {
        break missingId;
      }

      id = R.id.txtInstructionSender;
      ImageView txtInstructionSender = ViewBindings.findChildViewById(rootView, id);
      if (txtInstructionSender == null) {
        break missingId;
      }

      id = R.id.txtJam;
      TextView txtJam = ViewBindings.findChildViewById(rootView, id);
      if (txtJam == null) {
        break missingId;
      }

      id = R.id.txtKategori;
      TextView txtKategori = ViewBindings.findChildViewById(rootView, id);
      if (txtKategori == null) {
        break missingId;
      }

      id = R.id.txtKeterangan;
      TextView txtKeterangan = ViewBindings.findChildViewById(rootView, id);
      if (txtKeterangan == null) {
        break missingId;
      }

      id = R.id.txtPerihal;
      TextView txtPerihal = ViewBindings.findChildViewById(rootView, id);
      if (txtPerihal == null) {
        break missingId;
      }

      id = R.id.txtSender;
      TextView txtSender = ViewBindings.findChildViewById(rootView, id);
      if (txtSender == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      // Only reached when all lookups returned views.
      return new ActivityDetailInstruksiBinding((CoordinatorLayout) rootView, appbar, btnOk,
          labelSender, layoutDots, mainContent, pager, toolbar, txtBulan, txtInstructionSender,
          txtJam, txtKategori, txtKeterangan, txtPerihal, txtSender, txtTanggal);
    }
    // Gives the full resource name, such as "com.calvito.calvito:id/txtSender" when txtSender is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it surfaces as a crash at inflate or bind time. This happens when the layout
    // lacks a view this class requires, or when its type makes a cast fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
