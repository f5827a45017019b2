/*
 * Binds the activity_take_attendance layout, whose RelativeLayout root holds five ImageButtons, a
 * TextureView, a LinearLayout, two TextViews and a TextClock. Either inflate overload builds the
 * tree and passes its root to bind. bind looks up the ten children in field order, stops at the
 * first ID not found, and throws naming it. Only a full set of lookups reaches the private
 * constructor, so every field of a returned instance refers to a live view in the tree.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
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

public final class ActivityTakeAttendanceBinding implements ViewBinding {
  /**
   * Typed RelativeLayout to match the cast in bind; getRoot returns it with that type so callers
   * need no cast.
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

  /**
   * A TextureView rather than an ImageView, so the view with ID cPreview must be a TextureView or
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextureView cPreview;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView tvlabelTukarJaga;

  /**
   * Declared as TextClock, not TextView, so the view with ID txtJam must be a TextClock;
   * txtTanggal beside it is a plain TextView.
   */
  @NonNull
  public final TextClock txtJam;

  @NonNull
  public final TextView txtTanggal;

  /**
   * Private, so bind is the sole constructor caller; it stores references without checks, relying
   * on bind's lookups.
   */
  private ActivityTakeAttendanceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnCam, @NonNull ImageButton btnDatang, @NonNull ImageButton btnPulang,
      @NonNull ImageButton btnTukarJaga, @NonNull ImageButton btnUpdatePulang,
      @NonNull TextureView cPreview, @NonNull LinearLayout linearLayout5,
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
  public static ActivityTakeAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root unattached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root rather than the parent; attaching, if
    // asked, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_take_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout holding all ten IDs below, whether or not
   * this class inflated it.
   */
  @NonNull
  public static ActivityTakeAttendanceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The five button lookups come first, so when several views are missing the message names
      // the earliest in this order.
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
      // Assignment casts the generic lookup result to TextureView; a wrong class throws
      // ClassCastException here instead of taking the missing-view path.
      TextureView cPreview = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast only after every child is found; the five ImageButton arguments share a
      // type, so their order must match the constructor's parameters exactly.
      return new ActivityTakeAttendanceBinding((RelativeLayout) rootView, btnCam, btnDatang,
          btnPulang, btnTukarJaga, btnUpdatePulang, cPreview, linearLayout5, tvlabelTukarJaga,
          txtJam, txtTanggal);
    }
    // id holds the ID whose lookup returned null; getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
