/*
 * Binds the activity_main layout, exposing five ImageButtons, a LinearLayout, an ImageView, a
 * TextClock and a TextView as final fields under a RelativeLayout root. Callers either inflate the
 * layout, optionally attaching it to a parent, or pass an already inflated root to bind. bind
 * resolves the nine ids one after another and builds the binding only once all are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing id.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnCam;

  @NonNull
  public final ImageButton btnDatang;

  @NonNull
  public final ImageButton btnPulang;

  @NonNull
  public final ImageButton btnSwitch;

  @NonNull
  public final ImageButton btnUpdatePulang;

  @NonNull
  public final LinearLayout cPreview;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextClock txtJam;

  @NonNull
  public final TextView txtTanggal;

  /**
   * Takes the root first, then the nine children in the same order bind looks them up. Adding a
   * view means extending this list, the fields and bind together.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnCam,
      @NonNull ImageButton btnDatang, @NonNull ImageButton btnPulang,
      @NonNull ImageButton btnSwitch, @NonNull ImageButton btnUpdatePulang,
      @NonNull LinearLayout cPreview, @NonNull ImageView imageView3, @NonNull TextClock txtJam,
      @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.btnCam = btnCam;
    this.btnDatang = btnDatang;
    this.btnPulang = btnPulang;
    this.btnSwitch = btnSwitch;
    this.btnUpdatePulang = btnUpdatePulang;
    this.cPreview = cPreview;
    this.imageView3 = imageView3;
    this.txtJam = txtJam;
    this.txtTanggal = txtTanggal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root and not parent,
    // which the RelativeLayout cast in bind depends on.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // The caller must pass a non-null parent whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Each findChildViewById result is cast to the declared local type at assignment. A view
      // whose id matches but whose class differs, such as a plain TextView where txtJam expects a
      // TextClock, therefore throws ClassCastException instead of reaching the null check.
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

      id = R.id.btnSwitch;
      ImageButton btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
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

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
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

      // Reached only after all nine views are found. The fields are final, so the binding never
      // changes afterwards, and a re-inflated layout needs a new binding.
      return new ActivityMainBinding((RelativeLayout) rootView, btnCam, btnDatang, btnPulang,
          btnSwitch, btnUpdatePulang, cPreview, imageView3, txtJam, txtTanggal);
    }
    // When only txtTanggal is absent, the eight earlier lookups have all run and id holds
    // R.id.txtTanggal, so the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
