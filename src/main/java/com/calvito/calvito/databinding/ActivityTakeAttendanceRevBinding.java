/*
 * Gives typed access to the views of the activity_take_attendance_rev layout. Its RelativeLayout
 * root holds five image buttons, a CameraView preview, a LinearLayout, a label TextView, a
 * TextClock and a second TextView. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each required child by ID in a fixed order and builds the holder through the
 * private constructor. A missing child stops binding with a NullPointerException that names its
 * resource ID, so a caller never receives a partly filled binding.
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

import com.otaliastudios.cameraview.CameraView;
import com.calvito.calvito.R;

public final class ActivityTakeAttendanceRevBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot(); bind casts whatever view it
   * is given to RelativeLayout before storing it here.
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
  public final CameraView cPreview;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView tvlabelTukarJaga;

  @NonNull
  public final TextClock txtJam;

  @NonNull
  public final TextView txtTanggal;

  /**
   * Private so that instances come only from bind, after every child has been found non-null; the
   * public fields are final and never change afterwards.
   */
  private ActivityTakeAttendanceRevBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnCam, @NonNull ImageButton btnDatang, @NonNull ImageButton btnPulang,
      @NonNull ImageButton btnTukarJaga, @NonNull ImageButton btnUpdatePulang,
      @NonNull CameraView cPreview, @NonNull LinearLayout linearLayout5,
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
  public static ActivityTakeAttendanceRevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeAttendanceRevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the inflater returns the layout root
    // rather than the parent; the parent is used only for the root's layout params, and attaching
    // is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_take_attendance_rev, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; with
    // a null parent this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeAttendanceRevBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the first
    // missing child in this order. For example, if btnCam and txtJam are both absent, the error
    // names btnCam only and txtJam is never checked.
    missingId: {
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
      CameraView cPreview = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new ActivityTakeAttendanceRevBinding((RelativeLayout) rootView, btnCam, btnDatang,
          btnPulang, btnTukarJaga, btnUpdatePulang, cPreview, linearLayout5, tvlabelTukarJaga,
          txtJam, txtTanggal);
    }
    // Reached only through a break; turns the numeric ID left in id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
