/*
 * Gives callers typed references to the views of the activity_main_redesign layout, so they need
 * no lookups of their own. Both inflate methods build the view tree from that layout and pass its
 * root to bind. bind finds every required child by id and throws NullPointerException naming the
 * first one that is absent. Otherwise it hands them all to the private constructor. The binding
 * then exposes the RelativeLayout root through getRoot and each child as a public final field that
 * is set once, at construction.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class ActivityMainRedesignBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns this same object on every call;
   * it must be a RelativeLayout or the cast in bind fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnCam;

  @NonNull
  public final ImageButton btnDatang;

  @NonNull
  public final ImageButton btnPulang;

  @NonNull
  public final ImageButton btnTukarJaga;

  @NonNull
  public final ImageButton btnUpdatePulang;

  @NonNull
  public final LinearLayout cPreview;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView tvlabelTukarJaga;

  @NonNull
  public final TextClock txtJam;

  @NonNull
  public final TextView txtTanggal;

  private ActivityMainRedesignBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnCam,
      @NonNull ImageButton btnDatang, @NonNull ImageButton btnPulang,
      @NonNull ImageButton btnTukarJaga, @NonNull ImageButton btnUpdatePulang,
      @NonNull LinearLayout cPreview, @NonNull LinearLayout linearLayout5,
      @NonNull TextView tvlabelTukarJaga, @NonNull TextClock txtJam, @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.btnCam = btnCam;
    this.btnDatang = btnDatang;
    this.btnPulang = btnPulang;
    this.btnTukarJaga = btnTukarJaga;
    this.btnUpdatePulang = btnUpdatePulang;
    this.cPreview = cPreview;
    this.linearLayout5 = linearLayout5;
    this.tvlabelTukarJaga = tvlabelTukarJaga;
    this.txtJam = txtJam;
    this.txtTanggal = txtTanggal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must put getRoot into a container itself, for
    // example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent only lets the inflater build layout params
    // for the root, and attaching is done separately so that bind receives the layout root in both
    // cases.
    View root = inflater.inflate(R.layout.activity_main_redesign, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainRedesignBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported: with btnPulang and txtJam both missing, the block is left at btnPulang and the
      // message names it.
      id = R.id.btnCam;
      ImageButton btnCam = ViewBindings.findChildViewById(rootView, id);
      if (btnCam == null) {
        break missingId;
      }

      id = R.id.btnDatang;
      ImageButton btnDatang = ViewBindings.findChildViewById(rootView, id);
      if (btnDatang == null) {
        break missingId;
      }

      id = R.id.btnPulang;
      ImageButton btnPulang = ViewBindings.findChildViewById(rootView, id);
      if (btnPulang == null) {
        break missingId;
      }

      id = R.id.btnTukarJaga;
      ImageButton btnTukarJaga = ViewBindings.findChildViewById(rootView, id);
      if (btnTukarJaga == null) {
        break missingId;
      }

      id = R.id.btnUpdatePulang;
      ImageButton btnUpdatePulang = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePulang == null) {
        break missingId;
      }

      id = R.id.cPreview;
      LinearLayout cPreview = ViewBindings.findChildViewById(rootView, id);
      if (cPreview == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.tvlabelTukarJaga;
      TextView tvlabelTukarJaga = ViewBindings.findChildViewById(rootView, id);
      if (tvlabelTukarJaga == null) {
        break missingId;
      }

      id = R.id.txtJam;
      TextClock txtJam = ViewBindings.findChildViewById(rootView, id);
      if (txtJam == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityMainRedesignBinding((RelativeLayout) rootView, btnCam, btnDatang,
          btnPulang, btnTukarJaga, btnUpdatePulang, cPreview, linearLayout5, tvlabelTukarJaga,
          txtJam, txtTanggal);
    }
    // getResourceName turns the int id into its package:type/entry form, such as
    // com.calvito.calvito:id/btnPulang, so the message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
